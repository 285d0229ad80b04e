package com.priritra.app769499575441a3e5b9228093c82eba57.app.news.activity;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.priritra.app769499575441a3e5b9228093c82eba57.Globals;
import com.priritra.app769499575441a3e5b9228093c82eba57.R;
import com.priritra.app769499575441a3e5b9228093c82eba57.app.ActivityJumper;
import com.priritra.app769499575441a3e5b9228093c82eba57.app.activity.GestureDetectorActivity;
import com.priritra.app769499575441a3e5b9228093c82eba57.net.AppModelHttpClient;
import com.priritra.app769499575441a3e5b9228093c82eba57.net.respHandler.SimpleJsonHttpResponseHandler;
import com.priritra.app769499575441a3e5b9228093c82eba57.pojo.News;
import com.priritra.app769499575441a3e5b9228093c82eba57.util.CommonUtils;

import org.json.JSONObject;

/**
 * One news item from APP_NEWS_DETAILS: title, time, image and HTML content; the top bar's right
 * button opens its comments.
 */
public class NewsDetailsActivity extends GestureDetectorActivity implements View.OnClickListener {

	private String mNewsId;

	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_details);
		setTitleTextView(getString(R.string.news_details));
		setLeftButton(getString(R.string.back), 0, this);
		setRightButton(getString(R.string.comment), 0, this);
		mNewsId = getIntent().getStringExtra("newsId");

		AppModelHttpClient.getNewsDetails(mNewsId, new SimpleJsonHttpResponseHandler() {

			@Override
			public void onStart() {
				showDialog(0);
			}

			@Override
			public void onFinish() {
				dismissDialog(0);
			}

			@Override
			public void onFailure(Throwable error, String content) {
				showShortToast(R.string.request_news_details_fail);
			}

			@Override
			public void onSuccess(JSONObject response) {
				if (!response.optString("status").equals("0")) {
					showShortToast(response.optString("message"));
					return;
				}
				News news = Globals.gson.fromJson(response.optString("data"), News.class);
				((TextView) findViewById(R.id.titleText)).setText(news.getNewsTitle());
				((TextView) findViewById(R.id.timeText)).setText(CommonUtils.formatDate(news
						.getNewsAddTime()));
				CommonUtils.setImageView(NewsDetailsActivity.this,
						(ImageView) findViewById(R.id.image), news.getNewsImage(),
						CommonUtils.getDefaultDrawableId());
				((TextView) findViewById(R.id.contentText)).setText(Html.fromHtml(news
						.getNewsContent()));
			}
		});
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btn_right) {
			ActivityJumper.jumpToNewsCommentActivity(this, mNewsId);
		} else {
			finish();
		}
	}
}
