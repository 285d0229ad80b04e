/*
 * Supplies BaseCommentActivity with a product target: the id from the "productId" extra and
 * AppModelHttpClient's product comment list and publish calls. The page, account id, text and
 * handlers come from the base class.
 */
package com.priritra.app769499575441a3e5b9228093c82eba57.app.product.activity;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.priritra.app769499575441a3e5b9228093c82eba57.app.activity.BaseCommentActivity;
import com.priritra.app769499575441a3e5b9228093c82eba57.net.AppModelHttpClient;

/**
 * The comments on the product of "productId".
 */
public class ProductCommentActivity extends BaseCommentActivity {

	@Override
	protected String getTargetId() {
		// Read from the intent on each call. A missing extra gives null, passed on unchanged.
		return getIntent().getStringExtra("productId");
	}

	@Override
	protected void requestComments(String targetId, int page, AsyncHttpResponseHandler h) {
		AppModelHttpClient.getProductCommentList(targetId, page, h);
	}

	@Override
	protected void publishComment(String targetId, String accountId, String text,
			AsyncHttpResponseHandler h) {
		AppModelHttpClient.publishProductComment(targetId, accountId, text, h);
	}
}
