/*
 * Supplies BaseCommentActivity with a news target: the id from the "newsId" extra and
 * AppModelHttpClient's news comment list and publish calls. The page, account id, text and
 * handlers are passed in by the base class.
 */
package com.priritra.app769499575441a3e5b9228093c82eba57.app.news.activity;

import com.priritra.app769499575441a3e5b9228093c82eba57.app.activity.BaseCommentActivity;
import com.priritra.app769499575441a3e5b9228093c82eba57.net.AppModelHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;

/**
 * The comments on the news passed as "newsId".
 */
public class NewsCommentActivity extends BaseCommentActivity {

	@Override
	protected String getTargetId() {
		// Read from the intent on each call. A missing extra gives null, which is passed on
		// unchanged.
		return getIntent().getStringExtra("newsId");
	}

	@Override
	protected void requestComments(String targetId, int page, AsyncHttpResponseHandler h) {
		AppModelHttpClient.getNewsCommentList(targetId, page, h);
	}

	@Override
	protected void publishComment(String targetId, String accountId, String text,
			AsyncHttpResponseHandler h) {
		AppModelHttpClient.publishNewsComment(targetId, accountId, text, h);
	}
}
