/*
 * Fills ButtonDetailsActivity for one news item. The constructor gives the title and button texts,
 * and request asks for the news of the "newsId" extra. onData parses the JSON string it receives
 * into a News and passes show the image, default drawable, title, HTML-rendered content and
 * formatted add time. The button opens the comment screen for the same id.
 */
package com.priritra.app769499575441a3e5b9228093c82eba57.app.news.activity;

import android.text.Html;
import android.view.View;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.priritra.app769499575441a3e5b9228093c82eba57.Globals;
import com.priritra.app769499575441a3e5b9228093c82eba57.R;
import com.priritra.app769499575441a3e5b9228093c82eba57.app.ActivityJumper;
import com.priritra.app769499575441a3e5b9228093c82eba57.app.activity.ButtonDetailsActivity;
import com.priritra.app769499575441a3e5b9228093c82eba57.net.AppModelHttpClient;
import com.priritra.app769499575441a3e5b9228093c82eba57.pojo.News;
import com.priritra.app769499575441a3e5b9228093c82eba57.util.CommonUtils;

/**
 * One news item from APP_NEWS_DETAILS: title, time, image and HTML content; the button opens its
 * comments.
 */
public class NewsDetailsActivity extends ButtonDetailsActivity {

	public NewsDetailsActivity() {
		super(R.string.news_details, R.string.comment);
	}

	@Override
	protected void request(AsyncHttpResponseHandler h) {
		AppModelHttpClient.getNewsDetails(getIntent().getStringExtra("newsId"), h);
	}

	@SuppressWarnings("deprecation")
	@Override
	protected void onData(String data) {
		News news = Globals.gson.fromJson(data, News.class);
		// Null content becomes "" before Html.fromHtml, giving an empty body. The suppression
		// covers the single-argument fromHtml.
		String content = news.getNewsContent();
		show(news.getNewsImage(), CommonUtils.getDefaultDrawableId(), news.getNewsTitle(),
				Html.fromHtml(content == null ? "" : content), R.string.format_publish_time,
				CommonUtils.formatDate(news.getNewsAddTime()));
	}

	@Override
	public void onClick(View v) {
		// The id is taken from the intent rather than from the parsed News, so the button works
		// even before the details arrive.
		ActivityJumper.jumpToNewsCommentActivity(this, getIntent().getStringExtra("newsId"));
	}
}
