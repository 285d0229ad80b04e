/*
 * Binds Comment objects into rows of the comment_item layout through CommonAdapter. The base class
 * inflates each row, collects the views whose ids are in TO, and calls setViewValue once per
 * collected view, which chooses what to show by the view's id.
 */
package com.priritra.app769499575441a3e5b9228093c82eba57.app.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.priritra.app769499575441a3e5b9228093c82eba57.Globals;
import com.priritra.app769499575441a3e5b9228093c82eba57.R;
import com.priritra.app769499575441a3e5b9228093c82eba57.app.base.CommonAdapter;
import com.priritra.app769499575441a3e5b9228093c82eba57.pojo.Comment;
import com.priritra.app769499575441a3e5b9228093c82eba57.util.CommonUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

/*******************************************************************************
 * 功能描述：评论列表
 ******************************************************************************/
public class CommentListAdapter extends CommonAdapter<Comment> {

	private static final int LAYOUT_RES_ID = R.layout.comment_item;

	/**
	 * Ids the base class looks up in each row; an id left out here is never bound, and one absent
	 * from the layout is found as null and skipped.
	 */
	private static final int[] TO = { R.id.nameText, R.id.timeText,
			R.id.descText, R.id.headImage };

	public CommentListAdapter(Context context) {
		super(context, LAYOUT_RES_ID, TO);
	}

	@Override
	protected void setViewValue(View view, Comment data) {
		switch (view.getId()) {
		case R.id.nameText:
			String name = data.getAccountUserName();
			// A null user name shows the tourist string instead; an empty name passes through and
			// simpleSetTextView shows it as empty text.
			simpleSetTextView((TextView) view,
					name == null ? mContext.getString(R.string.tourist) : name);
			break;

		case R.id.timeText:
			simpleSetTextView((TextView) view,
					CommonUtils.formatDate(data.getCommentAddTime()));
			break;

		case R.id.descText:
			simpleSetTextView((TextView) view, data.getCommentText());
			break;
		case R.id.headImage:
			// The options are rebuilt each time a head image is bound; the default head drawable
			// shows while loading, for an empty URI and when loading fails.
			DisplayImageOptions options = new DisplayImageOptions.Builder()
					.cacheInMemory(true).cacheOnDisc(true)
					.imageScaleType(ImageScaleType.IN_SAMPLE_INT)
					.bitmapConfig(Bitmap.Config.RGB_565)
					.showStubImage(R.drawable.ic_default_head)
					.showImageForEmptyUri(R.drawable.ic_default_head)
					.showImageOnFail(R.drawable.ic_default_head).build();
			Globals.imageLoader.displayImage(data.getAccountUserImage(),
					(ImageView) view, options);
			break;

		default:
		}

	}
}
