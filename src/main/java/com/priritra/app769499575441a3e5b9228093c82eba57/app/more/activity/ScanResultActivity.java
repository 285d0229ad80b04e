/*
 * Shows the string passed as the "result" extra. Only when URLUtil.isNetworkUrl accepts it, an
 * http or https address, the hidden browser button is shown and wired to open it.
 */
package com.priritra.app769499575441a3e5b9228093c82eba57.app.more.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.TextView;

import com.priritra.app769499575441a3e5b9228093c82eba57.R;
import com.priritra.app769499575441a3e5b9228093c82eba57.app.ActivityJumper;
import com.priritra.app769499575441a3e5b9228093c82eba57.app.base.BaseActivity;

/**
 * The text of a scanned code ("result"); a web address gets a button that opens it in the browser.
 */
public class ScanResultActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Kept in a field so the browser click can reuse the scanned text.
	 */
	private String result;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_code);
		setTitleTextView(getString(R.string.scan_result));
		setLeftButton(getString(R.string.back), 0, this);
		// With no extra this is null: the text view shows nothing and isNetworkUrl(null) is false,
		// so no button appears.
		result = getIntent().getStringExtra("result");
		((TextView) findViewById(R.id.resultText)).setText(result);
		if (URLUtil.isNetworkUrl(result)) {
			View browserBtn = findViewById(R.id.browserBtn);
			browserBtn.setVisibility(View.VISIBLE);
			browserBtn.setOnClickListener(this);
		}
	}

	@Override
	public void onClick(View v) {
		// The browser button is only wired when the text is a network URL, so the result passed
		// here already passed that check.
		if (v.getId() == R.id.browserBtn) {
			ActivityJumper.jumpToBrowser(this, result);
		} else {
			// The only other click registered is the back button.
			finish();
		}
	}
}
