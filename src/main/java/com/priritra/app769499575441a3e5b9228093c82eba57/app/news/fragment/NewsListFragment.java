/*
 * Fills BaseMainPageListFragment for news. It supplies the adapter, the ad list from
 * Globals.newsAdList, a Gson type token for List<News>, item clicks and the requests. Both pull
 * directions call getNewsList with the base class's mTypeId, mPage and respHandler. Pull-down
 * first resets mPage to 1, while pull-up sends the current mPage, which is not advanced in this
 * class.
 */
package com.priritra.app769499575441a3e5b9228093c82eba57.app.news.fragment;

import android.os.Bundle;

import com.google.gson.reflect.TypeToken;
import com.priritra.app769499575441a3e5b9228093c82eba57.Globals;
import com.priritra.app769499575441a3e5b9228093c82eba57.R;
import com.priritra.app769499575441a3e5b9228093c82eba57.app.ActivityJumper;
import com.priritra.app769499575441a3e5b9228093c82eba57.app.adapter.NewsListAdapter;
import com.priritra.app769499575441a3e5b9228093c82eba57.app.base.CommonAdapter;
import com.priritra.app769499575441a3e5b9228093c82eba57.app.fragment.BaseMainPageListFragment;
import com.priritra.app769499575441a3e5b9228093c82eba57.net.AppModelHttpClient;
import com.priritra.app769499575441a3e5b9228093c82eba57.pojo.Ad;
import com.priritra.app769499575441a3e5b9228093c82eba57.pojo.News;

import java.util.List;

/**
 * List page of the news of one type, taken from the KEY_TYPE_ID argument (null for all).
 */
public class NewsListFragment extends BaseMainPageListFragment<News> {

	/**
	 * The type id is stored under the shared KEY_TYPE_ID key. A null id is stored as is.
	 */
	public static final NewsListFragment newInstance(String typeId) {
		NewsListFragment f = new NewsListFragment();
		Bundle b = new Bundle();
		b.putString(KEY_TYPE_ID, typeId);
		f.setArguments(b);
		return f;
	}

	@Override
	public CommonAdapter<News> createAdapter() {
		return new NewsListAdapter(getActivity());
	}

	@Override
	public List<Ad> getAdList() {
		return Globals.newsAdList;
	}

	@Override
	public TypeToken<List<News>> getTypeToken() {
		// The anonymous subclass keeps List<News> as a runtime type for Gson.
		return new TypeToken<List<News>>() {
		};
	}

	@Override
	public void onItemClick(Object data) {
		// Clicks on anything other than a News are ignored.
		if (data instanceof News) {
			// Only the news id is passed, and the details screen fetches the rest itself.
			ActivityJumper.jumpToNewsDetailsActivity(getActivity(), ((News) data).getNewsID());
		}
	}

	@Override
	public void onPullDownToRefresh() {
		// Reset before the call so the reload asks for page 1 again.
		mPage = 1;
		AppModelHttpClient.getNewsList(mTypeId, mPage, respHandler);
	}

	@Override
	public void onPullUpToRefresh() {
		// Sends whatever mPage holds now. Nothing in this class advances it.
		AppModelHttpClient.getNewsList(mTypeId, mPage, respHandler);
	}

	@Override
	public void onReqFailure(Throwable error, String content) {
		// The base handling runs first, then the news-specific failure toast.
		super.onReqFailure(error, content);
		getRealActivity().showShortToast(R.string.request_news_fail);
	}
}
