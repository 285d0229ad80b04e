/*
 * Binds Weibo objects into weibo_list_item rows. For each view listed in TO, setViewValue maps the
 * numeric source to an icon and a label, renders the content as HTML, formats the time and toggles
 * the tjImage badge.
 */
package com.priritra.app769499575441a3e5b9228093c82eba57.app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.priritra.app769499575441a3e5b9228093c82eba57.R;
import com.priritra.app769499575441a3e5b9228093c82eba57.app.base.CommonAdapter;
import com.priritra.app769499575441a3e5b9228093c82eba57.pojo.Weibo;
import com.priritra.app769499575441a3e5b9228093c82eba57.util.CommonUtils;

/*******************************************************************************
 * 功能描述：微博
 ******************************************************************************/
public class WeiboListAdapter extends CommonAdapter<Weibo> {

	private static final int LAYOUT_RES_ID = R.layout.weibo_list_item;

	private static final int[] TO = { R.id.tjImage, R.id.image,
			R.id.contentText, R.id.srcText, R.id.timeText };

	public WeiboListAdapter(Context context) {
		super(context, LAYOUT_RES_ID, TO);
	}

	@Override
	protected void setViewValue(View view, Weibo data) {
		switch (view.getId()) {
		case R.id.image:
			int resId;
			// Source 0 and 1 each have their own icon; every other value falls to the shared other
			// icon.
			switch (data.getWeiBoSource()) {
			case 0:// 新浪
				resId = R.drawable.ic_weibo_sina;
				break;
			case 1:// 腾讯
				resId = R.drawable.ic_weibo_tencent;
				break;
			default:
				resId = R.drawable.ic_weibo_other;
			}
			((ImageView) view).setImageResource(resId);
			break;

		case R.id.contentText:
			// The content is parsed as HTML, so markup in it is rendered rather than shown as
			// text.
			simpleSetTextViewInHtml((TextView) view, data.getWeiBoContent());
			break;

		case R.id.timeText:
			simpleSetTextView((TextView) view,
					CommonUtils.formatDate(data.getWeiBoAddTime()));
			break;

		case R.id.tjImage:
			// "0" hides the badge with INVISIBLE; any other value shows it.
			if (data.getWeiBoIsDisTop().equals("0")) {
				view.setVisibility(View.INVISIBLE);
			} else {
				view.setVisibility(View.VISIBLE);
			}
			break;

		case R.id.srcText:
			// resId is declared in the image case but is in scope for the whole switch block, and
			// each branch below assigns it before use.
			switch (data.getWeiBoSource()) {
			case 0:// 新浪
				resId = R.string.weibo_sina;
				break;
			case 1:// 腾讯
				resId = R.string.weibo_tencent;
				break;
			default:
				resId = R.string.other;
			}

			// The source name is put into format_weibo_src_text, so source 1 shows that template
			// filled with the weibo_tencent string.
			String text = mContext.getString(R.string.format_weibo_src_text,
					mContext.getString(resId));
			simpleSetTextView((TextView) view, text);
			break;

		default:
		}
	}
}
