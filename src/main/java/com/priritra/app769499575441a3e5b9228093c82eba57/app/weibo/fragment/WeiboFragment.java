/*
 * Lists business-circle posts page by page on top of BaseMainPageListFragment, which holds mPage
 * and respHandler. This class supplies the adapter, the weibo ad list, the Gson list type used to
 * parse each page, and the request itself. Pull-down resets mPage to 1 and reloads, while pull-up
 * requests whatever page mPage holds at that moment. Tapping a Weibo item opens its details.
 */
package com.priritra.app769499575441a3e5b9228093c82eba57.app.weibo.fragment;

import android.os.Bundle;

import com.google.gson.reflect.TypeToken;
import com.priritra.app769499575441a3e5b9228093c82eba57.Globals;
import com.priritra.app769499575441a3e5b9228093c82eba57.R;
import com.priritra.app769499575441a3e5b9228093c82eba57.app.ActivityJumper;
import com.priritra.app769499575441a3e5b9228093c82eba57.app.adapter.WeiboListAdapter;
import com.priritra.app769499575441a3e5b9228093c82eba57.app.base.CommonAdapter;
import com.priritra.app769499575441a3e5b9228093c82eba57.app.fragment.BaseMainPageListFragment;
import com.priritra.app769499575441a3e5b9228093c82eba57.net.AppModelHttpClient;
import com.priritra.app769499575441a3e5b9228093c82eba57.pojo.Ad;
import com.priritra.app769499575441a3e5b9228093c82eba57.pojo.Weibo;

import java.util.List;

/**
 * The business-circle list, paged.
 */
public class WeiboFragment extends BaseMainPageListFragment<Weibo> {

	/**
	 * MainActivity instantiates this from its class name with no arguments, and
	 * BaseMainPageListFragment.onCreate reads the type id from them: an empty Bundle gives the
	 * list no type id.
	 */
	public WeiboFragment() {
		setArguments(new Bundle());
	}

	@Override
	public CommonAdapter<Weibo> createAdapter() {
		return new WeiboListAdapter(getActivity());
	}

	@Override
	public List<Ad> getAdList() {
		return Globals.weiboAdList;
	}

	@Override
	public TypeToken<List<Weibo>> getTypeToken() {
		// The anonymous subclass keeps List<Weibo> as a runtime type, so Gson builds Weibo objects
		// instead of generic maps.
		return new TypeToken<List<Weibo>>() {
		};
	}

	@Override
	public void onItemClick(Object data) {
		// Taps whose data is not a Weibo are ignored.
		if (data instanceof Weibo) {
			ActivityJumper.jumpToWeiboDetailsActivity(getActivity(), (Weibo) data);
		}
	}

	@Override
	public void onPullDownToRefresh() {
		// Resetting to the first page before the request makes a refresh start the list over.
		mPage = 1;
		AppModelHttpClient.getWeiboList(mPage, respHandler);
	}

	@Override
	public void onPullUpToRefresh() {
		AppModelHttpClient.getWeiboList(mPage, respHandler);
	}

	@Override
	public void onReqFailure(Throwable error, String content) {
		// The base class handles the failure first; the weibo-specific toast is added after it.
		super.onReqFailure(error, content);
		getRealActivity().showShortToast(R.string.request_weibo_fail);
	}
}
