/*
 * Shows the app's QR code image. On create it requests the code; a status "0" answer carries the
 * image address in data, which the global image loader draws into codeImage. Any other status
 * shows the server's message, and a failed request shows a fixed error. The back button is the
 * only view that uses this listener.
 */
package com.priritra.app769499575441a3e5b9228093c82eba57.app.more.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.priritra.app769499575441a3e5b9228093c82eba57.Globals;
import com.priritra.app769499575441a3e5b9228093c82eba57.R;
import com.priritra.app769499575441a3e5b9228093c82eba57.app.base.BaseActivity;
import com.priritra.app769499575441a3e5b9228093c82eba57.net.AppModelHttpClient;
import com.priritra.app769499575441a3e5b9228093c82eba57.net.respHandler.SimpleJsonHttpResponseHandler;

import org.json.JSONObject;

/**
 * The app's download QR code: the image whose address APP_USER_2WM answers.
 */
public class CodeAppActivity extends BaseActivity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_code);
		setTitleTextView(getString(R.string.codeApp));
		// This listener serves only the back button, so onClick simply finishes the screen.
		setLeftButton(getString(R.string.back), 0, this);
		AppModelHttpClient.getAppUser2wm(new SimpleJsonHttpResponseHandler() {

			@Override
			public void onSuccess(JSONObject response) {
				if (!response.optString("status").equals("0")) {
					showShortToast(response.optString("message"));
					return;
				}
				// data holds the image address, which is passed to the loader as it is.
				Globals.imageLoader.displayImage(response.optString("data"),
						(ImageView) findViewById(R.id.codeImage));
			}

			@Override
			public void onFailure(Throwable error, String content) {
				showShortToast(R.string.request_code_app_fail);
			}
		});
	}

	@Override
	public void onClick(View v) {
		finish();
	}
}
