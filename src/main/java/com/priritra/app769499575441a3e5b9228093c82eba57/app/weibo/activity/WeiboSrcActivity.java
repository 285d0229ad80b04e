package com.priritra.app769499575441a3e5b9228093c82eba57.app.weibo.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.priritra.app769499575441a3e5b9228093c82eba57.R;
import com.priritra.app769499575441a3e5b9228093c82eba57.app.activity.GestureDetectorActivity;

/**
 * A weibo's source page, the address passed as "weiboUrl", in a WebView.
 */
public class WeiboSrcActivity extends GestureDetectorActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_weibo_src);
		setTitleTextView(getString(R.string.weibo_src));
		setLeftButton(getString(R.string.back), 0, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		WebView webView = (WebView) findViewById(R.id.webView);
		// Links the page follows open here, not in the browser.
		webView.setWebViewClient(new WebViewClient());
		webView.loadUrl(getIntent().getStringExtra("weiboUrl"));
	}
}
