/*
 * Shows one post from the Weibo passed as the "weibo" extra without any network request. onCreate
 * fills the shared details layout straight from that object and keeps it in mWeibo for the click
 * handler. One onClick serves the back, comment and source buttons and tells them apart by view
 * id.
 */
package com.priritra.app769499575441a3e5b9228093c82eba57.app.weibo.activity;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.priritra.app769499575441a3e5b9228093c82eba57.R;
import com.priritra.app769499575441a3e5b9228093c82eba57.app.ActivityJumper;
import com.priritra.app769499575441a3e5b9228093c82eba57.app.activity.GestureDetectorActivity;
import com.priritra.app769499575441a3e5b9228093c82eba57.pojo.Weibo;
import com.priritra.app769499575441a3e5b9228093c82eba57.util.CommonUtils;

/**
 * The weibo passed as "weibo": its source, time, image and HTML content. The top bar's right
 * button opens its comments; the source button, shown only when it has an address, its page.
 */
public class WeiboDetailsActivity extends GestureDetectorActivity implements View.OnClickListener {

	/**
	 * Set once in onCreate. onClick reads it for the comment screen and for the source address.
	 */
	private Weibo mWeibo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_details);
		setTitleTextView(getString(R.string.weibo_details));
		// The back button has no case of its own in onClick, so its click reaches the default
		// branch and finishes the activity.
		setLeftButton(getString(R.string.back), 0, this);
		setRightButton(getString(R.string.comment), 0, this);
		mWeibo = (Weibo) getIntent().getSerializableExtra("weibo");

		// Sources map as in WeiboListAdapter: 0 Sina, 1 Tencent, others other.
		int srcResId = mWeibo.getWeiBoSource() == 0 ? R.string.weibo_sina
				: mWeibo.getWeiBoSource() == 1 ? R.string.weibo_tencent : R.string.other;
		((TextView) findViewById(R.id.titleText)).setText(getString(
				R.string.format_weibo_src_text, getString(srcResId)));
		((TextView) findViewById(R.id.timeText)).setText(CommonUtils.formatDate(mWeibo
				.getWeiBoAddTime()));
		CommonUtils.setImageView(this, (ImageView) findViewById(R.id.image),
				mWeibo.getWeiBoImage(), CommonUtils.getDefaultDrawableId());
		((TextView) findViewById(R.id.contentText)).setText(Html.fromHtml(mWeibo
				.getWeiBoContent()));
		// TextUtils.isEmpty treats null and "" alike. A post without a source address therefore
		// leaves srcBtn as the layout set it, with no click listener attached.
		if (!TextUtils.isEmpty(mWeibo.getWeiBoUrl())) {
			View srcButton = findViewById(R.id.srcBtn);
			srcButton.setVisibility(View.VISIBLE);
			srcButton.setOnClickListener(this);
		}
	}

	@Override
	public void onClick(View v) {
		// Routing by id: btn_right opens the comments with the whole Weibo, and srcBtn opens
		// WeiboSrcActivity with WeiBoUrl. Any other id, such as the back button, finishes this
		// screen.
		switch (v.getId()) {
		case R.id.btn_right:
			ActivityJumper.jumpToWeiboCommentActivity(this, mWeibo);
			break;
		case R.id.srcBtn:
			ActivityJumper.jumpToWeiboSrcActivity(this, mWeibo.getWeiBoUrl());
			break;
		default:
			finish();
		}
	}
}
