/*
 * Shows one supply message through ButtonDetailsActivity. request posts the "sMessageId" extra to
 * the supply details interface, and onData parses the answer into a Supply and hands its fields to
 * show. The button, labelled by the constructor, opens the comments for the same message id.
 */
package com.priritra.app769499575441a3e5b9228093c82eba57.app.supply.activity;

import android.view.View;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.priritra.app769499575441a3e5b9228093c82eba57.Globals;
import com.priritra.app769499575441a3e5b9228093c82eba57.R;
import com.priritra.app769499575441a3e5b9228093c82eba57.app.ActivityJumper;
import com.priritra.app769499575441a3e5b9228093c82eba57.app.activity.ButtonDetailsActivity;
import com.priritra.app769499575441a3e5b9228093c82eba57.net.AppModelHttpClient;
import com.priritra.app769499575441a3e5b9228093c82eba57.pojo.Supply;
import com.priritra.app769499575441a3e5b9228093c82eba57.util.CommonUtils;

/**
 * A supply or wanted message (the "sMessageId" extra): title, time, contact, content and image;
 * the button opens its comments.
 */
public class SupplyDetailsActivity extends ButtonDetailsActivity {

	public SupplyDetailsActivity() {
		// The first id is the screen title and the second is the button's label.
		super(R.string.supply_details, R.string.comment);
	}

	@Override
	protected void request(AsyncHttpResponseHandler h) {
		AppModelHttpClient.getSupplyDetails(getIntent().getStringExtra("sMessageId"), h);
	}

	@Override
	protected void onData(String data) {
		Supply s = Globals.gson.fromJson(data, Supply.class);
		// show takes the image with its fallback drawable, the title and the content, then three
		// pairs of a format string id and its value: publish time, contact name and telephone. The
		// time passes through CommonUtils.formatDate before it is shown.
		show(s.getsMessageImage(), CommonUtils.getDefaultDrawableId(), s.getsMessageTitle(),
				s.getsMessageContent(), R.string.format_publish_time,
				CommonUtils.formatDate(s.getsMessageAddTime()), R.string.format_link_name,
				s.getsMessageLinkName(), R.string.format_tel, s.getsMessageLinkTel());
	}

	@Override
	public void onClick(View v) {
		ActivityJumper.jumpToSupplyCommentActivity(this, getIntent().getStringExtra("sMessageId"));
	}
}
