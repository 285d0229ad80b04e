/*
 * LoginActivity and RegisterActivity subclass this for their member requests. It ties each request
 * to the owning activity: dialog 0 is shown on start and dismissed on finish, and a fixed toast is
 * shown on failure. On success the response's "message" is toasted before the status is checked,
 * and onOk runs only for status "0".
 */
package com.priritra.app769499575441a3e5b9228093c82eba57.app.more.activity;

import com.priritra.app769499575441a3e5b9228093c82eba57.R;
import com.priritra.app769499575441a3e5b9228093c82eba57.app.base.BaseActivity;
import com.priritra.app769499575441a3e5b9228093c82eba57.net.respHandler.SimpleJsonHttpResponseHandler;

import org.json.JSONObject;

/**
 * A member screen's request: the progress dialog while it runs, the portal's message as a toast,
 * and onOk on status "0".
 */
abstract class MemberRequestHandler extends SimpleJsonHttpResponseHandler {

	/**
	 * Held for the request's lifetime so the callbacks can reach its dialogs and toasts.
	 */
	private final BaseActivity activity;

	MemberRequestHandler(BaseActivity activity) {
		this.activity = activity;
	}

	protected abstract void onOk(JSONObject json);

	@SuppressWarnings("deprecation")
	@Override
	public void onStart() {
		super.onStart();
		activity.showDialog(0);
	}

	@SuppressWarnings("deprecation")
	@Override
	public void onFinish() {
		super.onFinish();
		activity.dismissDialog(0);
	}

	@Override
	public void onFailure(Throwable e, String content) {
		activity.showShortToast(R.string.request_fail);
	}

	@Override
	public void onSuccess(JSONObject json) {
		// The message is toasted on every success, whatever the status, so error and success texts
		// both reach the user.
		activity.showShortToast(json.optString("message"));
		// optString turns a numeric 0 into "0", so a status sent as a number or as a string both
		// pass.
		if (json.optString("status").equals("0")) {
			onOk(json);
		}
	}
}
