package com.priritra.app769499575441a3e5b9228093c82eba57.app.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.priritra.app769499575441a3e5b9228093c82eba57.R;
import com.priritra.app769499575441a3e5b9228093c82eba57.net.respHandler.SimpleJsonHttpResponseHandler;
import com.priritra.app769499575441a3e5b9228093c82eba57.util.CommonUtils;

import org.json.JSONObject;

/**
 * A details screen: the data request asks for, shown over a button that appears once it has come.
 * A status other than "0" shows the portal's message.
 */
public abstract class ButtonDetailsActivity extends GestureDetectorActivity implements
		View.OnClickListener {

	private final int mTitleResId;
	private final int mButtonResId;

	protected ButtonDetailsActivity(int titleResId, int buttonResId) {
		mTitleResId = titleResId;
		mButtonResId = buttonResId;
	}

	protected abstract void request(AsyncHttpResponseHandler h);

	/** Shows the data object's JSON text. */
	protected abstract void onData(String data);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_button_details);
		setTitleTextView(getString(mTitleResId));
		setLeftButton(getString(R.string.back), 0, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		Button button = (Button) findViewById(R.id.detailsButton);
		button.setText(mButtonResId);
		button.setOnClickListener(this);
		request(new SimpleJsonHttpResponseHandler() {
			@Override
			public void onSuccess(JSONObject response) {
				if (!response.optString("status").equals("0")) {
					showShortToast(response.optString("message"));
					return;
				}
				onData(response.optString("data"));
				findViewById(R.id.detailsButton).setVisibility(View.VISIBLE);
			}

			@Override
			public void onFailure(Throwable error, String content) {
				showShortToast(R.string.request_details_fail);
			}
		});
	}

	/**
	 * Shows the image (else defaultResId), name, text, and an info line for each pair of format
	 * resource id and value whose value is not empty.
	 */
	protected void show(String image, int defaultResId, String name, CharSequence text,
			Object... formatValues) {
		CommonUtils.setImageView(this, (ImageView) findViewById(R.id.image), image, defaultResId);
		((TextView) findViewById(R.id.nameText)).setText(name);
		((TextView) findViewById(R.id.descText)).setText(text);
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < formatValues.length; i += 2) {
			String value = (String) formatValues[i + 1];
			if (!TextUtils.isEmpty(value)) {
				sb.append(getString((Integer) formatValues[i], value)).append('\n');
			}
		}
		((TextView) findViewById(R.id.infoText)).setText(sb.toString().trim());
	}
}
