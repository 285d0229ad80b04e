/*
 * Drives a tab pager from a list of news types. getCount, getItem and getPageTitle all read
 * mNewsTypeList, and each tab is a NewsListFragment for that type's id. The types are requested
 * when the fragment gets its activity with an empty list. newsTypesHandler shows dialog 0 while
 * the request runs and replaces the list on status "0". After a failure, a status error or a
 * success alike, the list gets one "all" tab with a null id if it is still empty, and the pager is
 * refreshed.
 */
package com.priritra.app769499575441a3e5b9228093c82eba57.app.news.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.google.gson.reflect.TypeToken;
import com.priritra.app769499575441a3e5b9228093c82eba57.Globals;
import com.priritra.app769499575441a3e5b9228093c82eba57.R;
import com.priritra.app769499575441a3e5b9228093c82eba57.app.fragment.BaseTabsFragment;
import com.priritra.app769499575441a3e5b9228093c82eba57.net.AppModelHttpClient;
import com.priritra.app769499575441a3e5b9228093c82eba57.net.respHandler.SimpleJsonHttpResponseHandler;
import com.priritra.app769499575441a3e5b9228093c82eba57.pojo.NewsType;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Tabs of news types. Only when no type can be had is there a single "all" tab, with a null type
 * id, so one tab still shows.
 */
public class NewsTabsFragment extends BaseTabsFragment {

	/**
	 * A fragment field, so the list outlives view rebuilds and onActivityCreated can skip the
	 * request.
	 */
	private List<NewsType> mNewsTypeList = new ArrayList<NewsType>();

	/**
	 * Only an empty list gets the tab, so a server list never gains it, and repeated calls never
	 * add a second one.
	 */
	private void addAllTabIfEmpty() {
		if (mNewsTypeList.isEmpty()) {
			mNewsTypeList.add(new NewsType(null, getString(R.string.all)));
		}
	}

	private AsyncHttpResponseHandler newsTypesHandler = new SimpleJsonHttpResponseHandler() {

		@Override
		public void onFailure(Throwable error, String content) {
			getRealActivity().showShortToast(R.string.request_news_type_fail);
			addAllTabIfEmpty();
			notifyDataSetChanged();
		}

		@Override
		public void onFinish() {
			getRealActivity().dismissDialog(0);
		}

		@Override
		public void onStart() {
			getRealActivity().showDialog(0);
		}

		@Override
		public void onSuccess(JSONObject response) {
			super.onSuccess(response);
			try {
				// A non-"0" status toasts the message and leaves the list as it was. The finally
				// block below still runs.
				if (!response.optString("status").equals("0")) {
					getRealActivity().showShortToast(response.optString("message"));
					return;
				}
				List<NewsType> list = Globals.gson.fromJson(response.optString("data"),
						new TypeToken<List<NewsType>>() {
						}.getType());
				// Cleared before addAll so a repeated fetch does not duplicate tabs.
				mNewsTypeList.clear();
				mNewsTypeList.addAll(list);
			} finally {
				// Runs after the return above and after any exception, so the pager is always
				// refreshed. For example, status "1" on a first load leaves the single "all" tab.
				addAllTabIfEmpty();
				notifyDataSetChanged();
			}
		}
	};

	@Override
	public int getCount() {
		return mNewsTypeList.size();
	}

	@Override
	public Fragment getItem(int position) {
		// Builds a new list fragment on each call. The "all" tab passes a null type id.
		return NewsListFragment.newInstance(mNewsTypeList.get(position).getNewsTypeId());
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return mNewsTypeList.get(position).getNewsTypeName();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// A list kept from an earlier view only refreshes the pager.
		if (mNewsTypeList.isEmpty()) {
			// The first load fetches the types, and the handler refreshes the pager when they
			// arrive.
			AppModelHttpClient.getNewsTypes(newsTypesHandler);
		} else {
			notifyDataSetChanged();
		}
	}
}
