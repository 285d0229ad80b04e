/*
 * Loads the top-level product categories from the portal and turns each one into a tab whose page
 * is a ProductCategoryPageFragment built from that category. The response handler fills
 * mProductTypeList and calls notifyDataSetChanged on failure and at the end of every onSuccess, so
 * getCount, getItem and getPageTitle read the list the pager was last told about.
 * onActivityCreated sends the request only while the list is empty; when it already holds
 * categories it just refreshes the tabs.
 */
package com.priritra.app769499575441a3e5b9228093c82eba57.app.product.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.google.gson.reflect.TypeToken;
import com.priritra.app769499575441a3e5b9228093c82eba57.Globals;
import com.priritra.app769499575441a3e5b9228093c82eba57.R;
import com.priritra.app769499575441a3e5b9228093c82eba57.app.fragment.BaseTabsFragment;
import com.priritra.app769499575441a3e5b9228093c82eba57.net.AppModelHttpClient;
import com.priritra.app769499575441a3e5b9228093c82eba57.net.respHandler.SimpleJsonHttpResponseHandler;
import com.priritra.app769499575441a3e5b9228093c82eba57.pojo.ProductCategoryL1;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Tabs of the top product categories; each tab lists the second-level categories of its own.
 */
public class ProductTabsFragment extends BaseTabsFragment {

	/**
	 * Shared by the handler and the pager methods: its size is the tab count and its order the tab
	 * order. It stays empty until a successful answer arrives.
	 */
	private List<ProductCategoryL1> mProductTypeList = new ArrayList<ProductCategoryL1>();

	private AsyncHttpResponseHandler productTypesHandler = new SimpleJsonHttpResponseHandler() {

		@Override
		public void onFailure(Throwable error, String content) {
			getRealActivity().showShortToast(R.string.request_product_type_fail);
			notifyDataSetChanged();
		}

		@SuppressWarnings("deprecation")
		@Override
		public void onFinish() {
			// Pairs with onStart, which shows dialog 0, so the progress dialog covers the request
			// from start to finish, whether it succeeds or fails.
			getRealActivity().dismissDialog(0);
		}

		@SuppressWarnings("deprecation")
		@Override
		public void onStart() {
			getRealActivity().showDialog(0);
		}

		@Override
		public void onSuccess(JSONObject response) {
			super.onSuccess(response);
			try {
				// A status other than "0" shows the portal's message and keeps the old list. A
				// missing status also counts, because optString then gives "". The finally block
				// still refreshes the pager.
				if (!response.optString("status").equals("0")) {
					getRealActivity().showShortToast(response.optString("message"));
					return;
				}
				// "data" carries the category array as a JSON string. The TypeToken keeps the
				// element type, so Gson builds ProductCategoryL1 objects. The list is cleared
				// before the new items are added, so a repeated answer replaces the tabs instead
				// of duplicating them.
				List<ProductCategoryL1> list = Globals.gson.fromJson(response.optString("data"),
						new TypeToken<List<ProductCategoryL1>>() {
						}.getType());
				mProductTypeList.clear();
				mProductTypeList.addAll(list);
			} finally {
				// Runs even after the early return or an exception during parsing, so the pager
				// never misses a change to the list.
				notifyDataSetChanged();
			}
		}

	};

	@Override
	public int getCount() {
		return mProductTypeList.size();
	}

	@Override
	public Fragment getItem(int position) {
		// Each call builds a new page from the category at that position. Position must be below
		// getCount.
		return ProductCategoryPageFragment.newInstance(mProductTypeList.get(position));
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return mProductTypeList.get(position).getProductMdName();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		if (mProductTypeList.isEmpty()) {
			AppModelHttpClient.getProductTypes(productTypesHandler);
		} else {
			notifyDataSetChanged();
		}
	}

}
