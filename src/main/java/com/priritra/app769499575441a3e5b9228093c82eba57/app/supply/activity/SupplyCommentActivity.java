/*
 * Fills BaseCommentActivity's three hooks for supply messages. The target id comes from the
 * "sMessageId" extra, and listing and publishing go to the supply comment interfaces of
 * AppModelHttpClient, which send that id as "id" together with the page or the account and text.
 */
package com.priritra.app769499575441a3e5b9228093c82eba57.app.supply.activity;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.priritra.app769499575441a3e5b9228093c82eba57.app.activity.BaseCommentActivity;
import com.priritra.app769499575441a3e5b9228093c82eba57.net.AppModelHttpClient;

/**
 * The comments on one supply message (the "sMessageId" extra).
 */
public class SupplyCommentActivity extends BaseCommentActivity {

	@Override
	protected String getTargetId() {
		return getIntent().getStringExtra("sMessageId");
	}

	@Override
	protected void requestComments(String targetId, int page, AsyncHttpResponseHandler h) {
		// The page number is passed through unchanged. The request is posted as "page" with the id
		// as "id".
		AppModelHttpClient.getSupplyCommentList(targetId, page, h);
	}

	@Override
	protected void publishComment(String targetId, String accountId, String text,
			AsyncHttpResponseHandler h) {
		AppModelHttpClient.publishSupplyComment(targetId, accountId, text, h);
	}
}
