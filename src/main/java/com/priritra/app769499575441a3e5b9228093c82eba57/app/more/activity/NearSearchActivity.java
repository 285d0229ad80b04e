/*
 * Reads a keyword and hands it to whatever app handles a geo: view intent. The activity itself
 * sends no request. Any click other than the back button is taken as the search button.
 */
package com.priritra.app769499575441a3e5b9228093c82eba57.app.more.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.priritra.app769499575441a3e5b9228093c82eba57.R;
import com.priritra.app769499575441a3e5b9228093c82eba57.app.base.BaseActivity;

/**
 * A keyword searched near the device by the map app (geo:0,0?q=keyword); the portal has no
 * interface for it.
 */
public class NearSearchActivity extends BaseActivity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search);
		setTitleTextView(getString(R.string.nearSearch));
		setLeftButton(getString(R.string.back), 0, this);
		findViewById(R.id.searchBtn).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// The left button's clicks come here because setLeftButton was given this as its listener.
		if (v.getId() == R.id.btn_left) {
			finish();
			return;
		}
		// The keyword is trimmed, so input made only of spaces counts as empty.
		String keyword = ((EditText) findViewById(R.id.keywordEdit)).getText().toString().trim();
		if (keyword.length() == 0) {
			showShortToast(R.string.please_input_keyword);
			return;
		}
		// Uri.encode escapes the keyword, e.g. "coffee shop" becomes "coffee%20shop", so spaces or
		// & cannot split the q parameter.
		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + Uri.encode(keyword))));
	}
}
