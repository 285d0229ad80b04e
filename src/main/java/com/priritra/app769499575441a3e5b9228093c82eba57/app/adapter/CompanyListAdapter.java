/*
 * Binds Company objects into the news_list_item layout, which it shares with NewsListAdapter.
 * CommonAdapter hands each view listed in TO to setViewValue, which fills the name, the tjImage
 * badge, the contact text and the logo by view id.
 */
package com.priritra.app769499575441a3e5b9228093c82eba57.app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.priritra.app769499575441a3e5b9228093c82eba57.Globals;
import com.priritra.app769499575441a3e5b9228093c82eba57.R;
import com.priritra.app769499575441a3e5b9228093c82eba57.app.base.CommonAdapter;
import com.priritra.app769499575441a3e5b9228093c82eba57.pojo.Company;

/*******************************************************************************
 * 功能描述：企业列表
 ******************************************************************************/
public class CompanyListAdapter extends CommonAdapter<Company> {

	private static final int LAYOUT_RES_ID = R.layout.news_list_item;

	private static final int[] TO = { R.id.tjImage, R.id.nameText, R.id.image,
			R.id.descText };

	public CompanyListAdapter(Context context) {
		super(context, LAYOUT_RES_ID, TO);
	}

	@Override
	protected void setViewValue(View view, Company data) {
		switch (view.getId()) {
		case R.id.nameText:
			simpleSetTextView((TextView) view, data.getAccountUserName());
			break;
		case R.id.tjImage:
			// The value "0" hides the badge and any other value shows it; INVISIBLE keeps the
			// badge's space, so rows line up either way.
			if (data.getAccountUserIsDisTop().equals("0")) {
				view.setVisibility(View.INVISIBLE);
			} else {
				view.setVisibility(View.VISIBLE);
			}
			break;
		case R.id.descText:
			String address = data.getUserLinkAddress();
			String mobile = data.getUserLinkMobileNum();
			String tel = data.getUserLinkTelNum();

			// Joins the non-empty fields in the order mobile, tel, address. Each of the first two
			// ends with a newline, so mobile "123" with no tel and address "X" gives "123\nX", and
			// mobile alone gives "123\n".
			StringBuilder sb = new StringBuilder();

			if (!TextUtils.isEmpty(mobile)) {
				sb.append(mobile).append("\n");
			}

			if (!TextUtils.isEmpty(tel)) {
				sb.append(tel).append("\n");
			}

			if (!TextUtils.isEmpty(address)) {
				sb.append(address);
			}

			simpleSetTextView((TextView) view, sb.toString());
			break;
		case R.id.image:
			// Uses the loader's default display options, unlike the comment head image, which
			// passes its own.
			Globals.imageLoader.displayImage(data.getUserCompanyLogo(),
					(ImageView) view);
		default:
			break;
		}
	}
}
