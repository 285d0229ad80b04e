/*
 * Binds News objects into the same news_list_item layout as CompanyListAdapter, with the same four
 * view ids. CommonAdapter calls setViewValue for each of them, filling the title, the content, the
 * image and the tjImage badge.
 */
package com.priritra.app769499575441a3e5b9228093c82eba57.app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.priritra.app769499575441a3e5b9228093c82eba57.R;
import com.priritra.app769499575441a3e5b9228093c82eba57.app.base.CommonAdapter;
import com.priritra.app769499575441a3e5b9228093c82eba57.pojo.News;
import com.priritra.app769499575441a3e5b9228093c82eba57.util.CommonUtils;

/*******************************************************************************
 * 功能描述：NewsListAdapter
 ******************************************************************************/
public class NewsListAdapter extends CommonAdapter<News> {

	private static final int LAYOUT_RES_ID = R.layout.news_list_item;

	private static final int[] TO = { R.id.tjImage, R.id.nameText, R.id.image,
			R.id.descText };

	public NewsListAdapter(Context context) {
		super(context, LAYOUT_RES_ID, TO);
	}

	@Override
	protected void setViewValue(View view, News data) {
		switch (view.getId()) {
		case R.id.nameText:
			simpleSetTextView((TextView) view, data.getNewsTitle());
			break;
		case R.id.descText:
			simpleSetTextView((TextView) view, data.getNewsContent());
			break;
		case R.id.image:
			// Passes the image value and CommonUtils' default drawable id to
			// CommonUtils.setImageView instead of calling the global image loader directly.
			CommonUtils.setImageView(mContext, (ImageView) view,
					data.getNewsImage(), CommonUtils.getDefaultDrawableId());
			break;
		case R.id.tjImage:
			// "0" makes the badge INVISIBLE, keeping its space; any other value shows it.
			if (data.getNewsIsDisTop().equals("0")) {
				view.setVisibility(View.INVISIBLE);
			} else {
				view.setVisibility(View.VISIBLE);
			}
			break;
		default:
			break;
		}
	}
}
