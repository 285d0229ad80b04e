/*
 * Shows the comments on one target and lets the user post a new one; a subclass names the target
 * and makes the two requests. Both pull directions call requestComments with mPage, and
 * listHandler both consumes and advances that counter. When mPage is 1 the handler clears the rows
 * before adding the new ones, and otherwise it appends. After a publish that returns status "0",
 * publishHandler clears the box and reloads from page 1 by the same pull-down path.
 */
package com.priritra.app769499575441a3e5b9228093c82eba57.app.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.priritra.app769499575441a3e5b9228093c82eba57.Globals;
import com.priritra.app769499575441a3e5b9228093c82eba57.R;
import com.priritra.app769499575441a3e5b9228093c82eba57.app.adapter.CommentListAdapter;
import com.priritra.app769499575441a3e5b9228093c82eba57.net.respHandler.SimpleJsonHttpResponseHandler;
import com.priritra.app769499575441a3e5b9228093c82eba57.pojo.Comment;

import java.util.List;

import org.json.JSONObject;

/**
 * The comment screens' base: the comments on one target, paged (pull-down reloads page 1,
 * pull-up appends the next), and a box whose text is published as the logged-in member, else as
 * a tourist; the list reloads after a publish.
 */
public abstract class BaseCommentActivity extends GestureDetectorActivity implements
		PullToRefreshBase.OnRefreshListener2<ListView>, View.OnClickListener {

	private PullToRefreshListView mListView;
	private CommentListAdapter mAdapter;
	private EditText mCommentEdit;
	/** Next page to request. */
	private int mPage = 1;

	/** The id of the news, weibo, product or supply commented on. */
	protected abstract String getTargetId();

	/**
	 * The subclass sends the request for this page; the handler expects JSON with status, message
	 * and a data array of comments.
	 */
	protected abstract void requestComments(String targetId, int page, AsyncHttpResponseHandler h);

	/**
	 * accountId arrives empty when no member is logged in.
	 */
	protected abstract void publishComment(String targetId, String accountId, String text,
			AsyncHttpResponseHandler h);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_comment);
		setTitleTextView(getString(R.string.comment));
		setLeftButton(getString(R.string.back), 0, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		mAdapter = new CommentListAdapter(this);
		mListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
		mListView.setMode(PullToRefreshBase.Mode.BOTH);
		mListView.setOnRefreshListener(this);
		mListView.setAdapter(mAdapter);
		mCommentEdit = (EditText) findViewById(R.id.commentEdit);
		findViewById(R.id.sendBtn).setOnClickListener(this);
		// Loads the first page through the pull-down path, so the first load and a later reload
		// share one flow.
		onPullDownToRefresh(mListView);
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		// Resetting to 1 makes listHandler clear the old rows before it adds the new ones.
		mPage = 1;
		requestComments(getTargetId(), mPage, listHandler);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		// mPage already points past the last page loaded, because listHandler increments it after
		// each successful page.
		requestComments(getTargetId(), mPage, listHandler);
	}

	@Override
	public void onClick(View v) {
		String text = mCommentEdit.getText().toString().trim();
		if (text.length() == 0) {
			showShortToast(R.string.please_input_comment);
			return;
		}
		// A guest posts with an empty account id.
		String accountId = Globals.preferencesUtils.isMemberUserLogin()
				? Globals.preferencesUtils.getMemberUserAccountId() : "";
		publishComment(getTargetId(), accountId, text, publishHandler);
	}

	private final SimpleJsonHttpResponseHandler listHandler = new SimpleJsonHttpResponseHandler() {
		@Override
		public void onSuccess(JSONObject response) {
			// Only status "0" counts as success; any other status shows the server's message and
			// leaves mPage unchanged, so the next pull asks for the same page again.
			if (!response.optString("status").equals("0")) {
				showShortToast(response.optString("message"));
				return;
			}
			List<Comment> list = Globals.gson.fromJson(response.optString("data"),
					new TypeToken<List<Comment>>() {
					}.getType());
			// Example: after pages 1 and 2 have loaded, mPage is 3; a pull-down sets it to 1, this
			// branch clears the rows, page 1 is added and mPage becomes 2.
			if (mPage == 1) {
				mAdapter.clearData();
			}
			mAdapter.addData(list);
			mAdapter.notifyDataSetChanged();
			mPage++;
		}

		@Override
		public void onFailure(Throwable error, String content) {
			showShortToast(R.string.request_comment_fail);
		}

		@Override
		public void onFinish() {
			super.onFinish();
			// onFinish runs after both success and failure, so the pull indicator always stops.
			mListView.onRefreshComplete();
		}
	};

	private final SimpleJsonHttpResponseHandler publishHandler = new SimpleJsonHttpResponseHandler() {
		@SuppressWarnings("deprecation")
		@Override
		public void onStart() {
			super.onStart();
			// Dialog id 0 is kept open while the publish is in flight and is dismissed in
			// onFinish.
			showDialog(0);
		}

		@SuppressWarnings("deprecation")
		@Override
		public void onFinish() {
			super.onFinish();
			dismissDialog(0);
		}

		@Override
		public void onSuccess(JSONObject response) {
			// The server's message is shown whatever the status, so the user sees why a publish
			// was refused.
			showShortToast(response.optString("message"));
			if (response.optString("status").equals("0")) {
				mCommentEdit.setText("");
				// Reloads from page 1 so that the new comment appears in the list.
				onPullDownToRefresh(mListView);
			}
		}

		@Override
		public void onFailure(Throwable error, String content) {
			showShortToast(R.string.publish_comment_fail);
		}
	};
}
