/*
 * Shows a paged product list with pull-down to reload and pull-up to load the next page. It runs
 * in one of two modes set by its arguments: a category (mid and mdLevel) or a keyword search.
 * onCreate reads the arguments and builds the adapter, onCreateView wires the pull-to-refresh list
 * to it, and onActivityCreated starts the first load when the adapter is empty and no request has
 * started. Every request uses listHandler, which replaces or appends rows by mPage, advances mPage
 * after each page with status "0", and ends the refresh animation when the request finishes.
 */
package com.priritra.app769499575441a3e5b9228093c82eba57.app.product.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.priritra.app769499575441a3e5b9228093c82eba57.Globals;
import com.priritra.app769499575441a3e5b9228093c82eba57.R;
import com.priritra.app769499575441a3e5b9228093c82eba57.app.ActivityJumper;
import com.priritra.app769499575441a3e5b9228093c82eba57.app.adapter.ProductListAdapter;
import com.priritra.app769499575441a3e5b9228093c82eba57.app.base.BaseFragment;
import com.priritra.app769499575441a3e5b9228093c82eba57.net.AppModelHttpClient;
import com.priritra.app769499575441a3e5b9228093c82eba57.net.respHandler.SimpleJsonHttpResponseHandler;
import com.priritra.app769499575441a3e5b9228093c82eba57.pojo.Product;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.List;

import org.json.JSONObject;

// 产品列表：最后一级分类下的产品，或名称含关键字的产品（产品搜索），分页
public class ProductListFragment extends BaseFragment implements
		OnRefreshListener2<ListView>, OnItemClickListener {

	/**
	 * Argument keys. newInstance writes the first two, and newSearchInstance adds the third.
	 */
	private static final String KEY_MID = "mid";
	private static final String KEY_MD_LEVEL = "mdLevel";
	private static final String KEY_KEYWORD = "keyword";

	private PullToRefreshListView mPullRefreshListView;
	private ProductListAdapter mAdapter;

	/**
	 * Null in search mode, where only keyword is sent.
	 */
	private String mid;
	private String mdLevel;
	/**
	 * Non-null only for fragments made by newSearchInstance, and that alone selects the search
	 * request.
	 */
	private String keyword;
	/** Next page to request. */
	private int mPage = 1;

	/**
	 * Either value may be null. newSearchInstance passes null for both.
	 */
	public static Fragment newInstance(String id, String mdLevel) {
		Fragment fragment = new ProductListFragment();
		Bundle bundle = new Bundle();
		bundle.putString(KEY_MID, id);
		bundle.putString(KEY_MD_LEVEL, mdLevel);
		fragment.setArguments(bundle);
		return fragment;
	}

	public static Fragment newSearchInstance(String keyword) {
		// The keyword is put into the Bundle already set on the fragment by newInstance, so search
		// fragments carry null mid and mdLevel plus the keyword.
		Fragment fragment = newInstance(null, null);
		fragment.getArguments().putString(KEY_KEYWORD, keyword);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Read once here, so every later request uses these values.
		mid = getArguments().getString(KEY_MID);
		mdLevel = getArguments().getString(KEY_MD_LEVEL);
		keyword = getArguments().getString(KEY_KEYWORD);
		// Kept with the fragment, so a view rebuilt from the back stack keeps its rows.
		mAdapter = new ProductListAdapter(getActivity());
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.ptr_list, container, false);
		mPullRefreshListView = (PullToRefreshListView) rootView.findViewById(R.id.pull_refresh_list);
		// BOTH enables pull-down (reload) and pull-up (next page).
		mPullRefreshListView.setMode(Mode.BOTH);
		mPullRefreshListView.setOnRefreshListener(this);
		mPullRefreshListView.setOnItemClickListener(this);

		// Inflated with no parent, then handed to the list as its empty view, shown while the
		// adapter has no rows.
		TextView emptyText = (TextView) inflater.inflate(R.layout.listview_emptyview, null);
		emptyText.setText(R.string.no_data_now);
		mPullRefreshListView.setEmptyView(emptyText);
		// Attaches the adapter kept from onCreate, so rows loaded earlier show at once.
		mPullRefreshListView.setAdapter(mAdapter);
		return rootView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// No load is started when rows are already there, as after a return from the back stack,
		// or when listHandler reports a request already started.
		if (mAdapter.isEmpty() && !listHandler.isStart()) {
			onPullDownToRefresh(mPullRefreshListView);
		}
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		// A reload is page 1 sent through the same path as loading more.
		mPage = 1;
		onPullUpToRefresh(refreshView);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		// The keyword decides the request: a search sends only keyword and page, and the category
		// list sends mid, mdLevel and page.
		if (keyword != null) {
			AppModelHttpClient.searchProduct(keyword, mPage, listHandler);
		} else {
			AppModelHttpClient.getProductList(mid, mdLevel, mPage, listHandler);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The item is read through parent's adapter rather than mAdapter, so the position is
		// resolved by the list's own adapter. Anything that is not a Product is ignored.
		Object item = parent.getAdapter().getItem(position);
		if (item instanceof Product) {
			ActivityJumper.jumpToProductDetailsActivity(getActivity(), ((Product) item).getProductID());
		}
	}

	private SimpleJsonHttpResponseHandler listHandler = new SimpleJsonHttpResponseHandler() {

		@Override
		public void onSuccess(JSONObject response) {
			// A non-"0" status toasts the message and leaves the rows and mPage as they were.
			if (!response.optString("status").equals("0")) {
				getRealActivity().showShortToast(response.optString("message"));
				return;
			}
			List<Product> list = Globals.gson.fromJson(response.optString("data"),
					new TypeToken<List<Product>>() {
					}.getType());
			// Page 1 replaces the rows, later pages append.
			if (mPage == 1) {
				mAdapter.clearData();
			}
			// After a page-1 clear, the new page's rows are added to the end.
			mAdapter.addData(list);
			mAdapter.notifyDataSetChanged();
			// Advanced only after a page with status "0" has been added. Pull-down sets 1 and a
			// good reply makes it 2, then pull-up asks for page 2 and sets 3. A failed request
			// leaves mPage, so the same page is asked for again.
			mPage++;
		}

		@Override
		public void onFailure(Throwable error, String content) {
			// Rows and mPage are left unchanged, so the next pull retries the same page.
			getRealActivity().showShortToast(R.string.request_product_fail);
		}

		@Override
		public void onFinish() {
			super.onFinish();
			// Runs after success and failure alike, so the pull spinner always stops.
			mPullRefreshListView.onRefreshComplete();
		}
	};
}
