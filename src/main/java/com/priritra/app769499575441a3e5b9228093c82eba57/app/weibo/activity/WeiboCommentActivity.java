/*
 * Fills BaseCommentActivity's hooks for a business-circle post. The target id is the WeiBoID of
 * the Weibo passed whole as the "weibo" extra. Comments are listed and published through the weibo
 * comment interfaces, which send that id as "id".
 */
package com.priritra.app769499575441a3e5b9228093c82eba57.app.weibo.activity;

import com.priritra.app769499575441a3e5b9228093c82eba57.app.activity.BaseCommentActivity;
import com.priritra.app769499575441a3e5b9228093c82eba57.net.AppModelHttpClient;
import com.priritra.app769499575441a3e5b9228093c82eba57.pojo.Weibo;
import com.loopj.android.http.AsyncHttpResponseHandler;

/**
 * The comments on the weibo passed as "weibo".
 */
public class WeiboCommentActivity extends BaseCommentActivity {

	@Override
	protected String getTargetId() {
		// The "weibo" extra must hold a Weibo. Without it the cast yields null and getWeiBoID
		// throws a NullPointerException.
		return ((Weibo) getIntent().getSerializableExtra("weibo")).getWeiBoID();
	}

	@Override
	protected void requestComments(String targetId, int page, AsyncHttpResponseHandler h) {
		AppModelHttpClient.getWeiboCommentList(targetId, page, h);
	}

	@Override
	protected void publishComment(String targetId, String accountId, String text,
			AsyncHttpResponseHandler h) {
		AppModelHttpClient.publishWeiboComment(targetId, accountId, text, h);
	}
}
