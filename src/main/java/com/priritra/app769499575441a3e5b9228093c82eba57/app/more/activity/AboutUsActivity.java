/*
 * Fetches the app owner's company profile from the server and lists it as rows, each with an icon
 * and text. onCreate sets up the title bar and an empty list, then starts
 * AppModelHttpClient.getAppUserInfo. Its handler shows dialog 0 on start, dismisses it on finish,
 * and on success appends eight rows in a fixed order. Rows that carry an Intent (landline, mobile,
 * website) show an arrow and launch that intent on tap; the rest are plain text.
 */
package com.priritra.app769499575441a3e5b9228093c82eba57.app.more.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.priritra.app769499575441a3e5b9228093c82eba57.R;
import com.priritra.app769499575441a3e5b9228093c82eba57.app.base.BaseActivity;
import com.priritra.app769499575441a3e5b9228093c82eba57.net.AppModelHttpClient;
import com.priritra.app769499575441a3e5b9228093c82eba57.net.respHandler.SimpleJsonHttpResponseHandler;

import org.json.JSONException;
import org.json.JSONObject;

public class AboutUsActivity extends BaseActivity {

	private AboutUsListAdapter mAdapter;

	/**
	 * Covers the deprecated Activity dialog calls showDialog and dismissDialog used in the
	 * response handler.
	 */
	@SuppressWarnings("deprecation")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about_us);

		((TextView) findViewById(R.id.tv_title)).setText(R.string.aboutUs);
		Button backButton = (Button) findViewById(R.id.btn_left);
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});

		Resources resources = getResources();
		ListView aboutUsListView = (ListView) findViewById(android.R.id.list);
		aboutUsListView.setSelector(android.R.color.transparent);
		aboutUsListView.setDivider(null);
		// With the divider removed, this height only spaces the rows apart and no line is drawn
		// between them.
		aboutUsListView.setDividerHeight(resources.getDimensionPixelSize(R.dimen.navi_menu_text_drawable_margin));
		// Scroll bars sit over the padding area, outside the content, instead of taking width from
		// the rows.
		aboutUsListView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
		aboutUsListView.setPadding(resources.getDimensionPixelSize(R.dimen.product_details_desc_line_spacing),
				resources.getDimensionPixelSize(R.dimen.logout_view_top_padding), resources.getDimensionPixelSize(R.dimen.product_details_desc_line_spacing),
				resources.getDimensionPixelSize(R.dimen.logout_view_top_padding));
		mAdapter = new AboutUsListAdapter(this);
		aboutUsListView.setAdapter(mAdapter);

		AppModelHttpClient.getAppUserInfo(new SimpleJsonHttpResponseHandler() {

			@Override
			public void onFailure(Throwable e, String errorRes) {
				showShortToast(R.string.request_about_us_fail);
			}

			@Override
			public void onFinish() {
				dismissDialog(0);
			}

			@Override
			public void onStart() {
				showDialog(0);
			}

			@Override
			public void onSuccess(JSONObject response) {
				// Only a status of "0" counts as success; any other value shows the server's
				// message and adds no rows.
				if (!response.optString("status").equalsIgnoreCase("0")) {
					showShortToast(response.optString("message"));
					return;
				}
				try {
					// getJSONObject and getString throw JSONException when a key is absent; the
					// catch below then shows the parse-failure toast.
					JSONObject dataObj = response.getJSONObject("data");
					//公司名称
					AboutUsListItem nameItem = new AboutUsListItem(null, R.drawable.ic_company, dataObj.getString("UserCompanyName"));
					mAdapter.add(nameItem);
					//联系人
					AboutUsListItem contactItem = new AboutUsListItem(null, R.drawable.ic_contact, dataObj.getString("UserCompanyLinkName"));
					mAdapter.add(contactItem);
					//固定电话
					String tel = dataObj.getString("UserCompanyTel");
					// ACTION_DIAL with a tel: URI opens the dialer with the number filled in but
					// does not place the call.
					AboutUsListItem telItem = new AboutUsListItem(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+tel)), R.drawable.ic_tel, tel);
					mAdapter.add(telItem);
					//手机
					String mobile = dataObj.getString("UserComnpanyMobile");
					AboutUsListItem mobileItem = new AboutUsListItem(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+mobile)), R.drawable.ic_mobile, mobile);
					mAdapter.add(mobileItem);
					//邮箱
					AboutUsListItem emailItem = new AboutUsListItem(null, R.drawable.ic_email, dataObj.getString("UserCompanyEmail"));
					mAdapter.add(emailItem);
					//官网
					String websiteUrl = dataObj.getString("UserCompanyWebSite");
					// The website row opens the URL as the server sent it, as an http one when it
					// has no scheme (no activity views a bare address).
					AboutUsListItem websiteItem = new AboutUsListItem(new Intent(Intent.ACTION_VIEW, Uri.parse(websiteUrl.contains("://") ? websiteUrl : "http://" + websiteUrl)), R.drawable.ic_web, websiteUrl);
					mAdapter.add(websiteItem);
					//地址
					AboutUsListItem addrItem = new AboutUsListItem(null, R.drawable.ic_addr, dataObj.getString("UserCompanyAddress"));
					mAdapter.add(addrItem);
					
					//公司简介
					AboutUsListItem infoItem = new  AboutUsListItem(null, R.drawable.ic_company_info, dataObj.getString("UserCompanyDesc"));
					mAdapter.add(infoItem);
					
					mAdapter.notifyDataSetChanged();
				} catch (JSONException e) {
					showShortToast(R.string.parse_data_fail);
				}
			}
		});
	}

	/**
	 * An inner class of the activity; getContext() is the activity passed in, and startActivity is
	 * called on it.
	 */
	class AboutUsListAdapter extends ArrayAdapter<AboutUsListItem> {

		public AboutUsListAdapter(Context context) {
			super(context, 0);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				convertView = LayoutInflater.from(getContext()).inflate(R.layout.about_us_list_item, null);
			}

			final AboutUsListItem item = getItem(position);
			TextView contentTextView = (TextView) convertView.findViewById(R.id.contentText);
			// Content is parsed as HTML, so server text such as the company description may
			// contain markup.
			contentTextView.setText(Html.fromHtml(item.content));
			ImageView iconImageView = (ImageView) convertView.findViewById(R.id.iconImage);
			iconImageView.setImageResource(item.iconResId);
			ImageView rightArrowImg = (ImageView)convertView.findViewById(R.id.right_arrow);
			// Rows are recycled, so both branches must set the arrow and the listener; otherwise a
			// reused row could keep a click action that belongs to another item.
			if(item.intent != null){
				rightArrowImg.setVisibility(View.VISIBLE);
				convertView.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						// An empty value makes the tap do nothing; for example, an empty number
						// would otherwise dial a bare "tel:".
						if (!TextUtils.isEmpty(item.content)) {
							getContext().startActivity(item.intent);
						}
					}
				});
			}else{
				rightArrowImg.setVisibility(View.INVISIBLE);
				convertView.setOnClickListener(null);
			}
			return convertView;
		}

	}
	
	/**
	 * Plain row data: a null intent marks the row as not clickable, and iconResId is a drawable
	 * resource.
	 */
	static class AboutUsListItem{
		Intent intent;
		int iconResId;
		String content;
		public AboutUsListItem(Intent intent, int iconResId, String content) {
			this.intent = intent;
			this.iconResId = iconResId;
			this.content = content;
		}
		
	}

}
