/*
 * Lists the third-level product categories under one parent id in a pull-to-refresh list,
 * following the same flow as the second-level fragment. The id comes from the arguments in
 * onCreate. A load runs through AppModelHttpClient.getProductCategoryL3List with the shared
 * categoryListHandler, either on first attach when the adapter is empty or on pull-down. The
 * handler parses a "0"-status reply into the adapter and drives the refresh header. A tap pushes
 * either the product list or the fourth-level fragment onto the breadcrumb activity.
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

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.priritra.app769499575441a3e5b9228093c82eba57.R;
import com.priritra.app769499575441a3e5b9228093c82eba57.app.adapter.ProductCategoryL3ListAdapter;
import com.priritra.app769499575441a3e5b9228093c82eba57.app.base.BaseFragment;
import com.priritra.app769499575441a3e5b9228093c82eba57.app.product.activity.ProductCategoryBreadCrumbsActivity;
import com.priritra.app769499575441a3e5b9228093c82eba57.net.AppModelHttpClient;
import com.priritra.app769499575441a3e5b9228093c82eba57.net.respHandler.SimpleJsonHttpResponseHandler;
import com.priritra.app769499575441a3e5b9228093c82eba57.pojo.ProductCategoryL3;
import com.priritra.app769499575441a3e5b9228093c82eba57.util.LogUtil;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONObject;

// 产品分类3级
public class ProductCategoryL3ListFragment extends BaseFragment implements
		OnRefreshListener2<ListView>, OnItemClickListener {
	
	/**
	 * Argument key shared by newInstance, which writes the parent id, and onCreate, which reads
	 * it.
	 */
	private static final String KEY_MID = "mid";
	
	private PullToRefreshListView mPullRefreshListView;
	private ProductCategoryL3ListAdapter mAdapter;
	
	/**
	 * Parent id for getProductCategoryL3List; it is fixed for the life of the instance once
	 * onCreate runs.
	 */
	private String mid;
	
	/**
	 * Builds the fragment with its id in the arguments so recreation keeps it. onCreate
	 * dereferences getArguments() directly, so the fragment must be created here.
	 */
	public static final Fragment newInstance(String mid) {
		Fragment fragment = new ProductCategoryL3ListFragment();
		Bundle bundle = new Bundle();
		bundle.putString(KEY_MID, mid);
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
        // Fetches only when nothing is loaded yet and the handler is not already started. This
        // keeps a rebuilt view from refetching rows the adapter still holds.
        if (mAdapter.isEmpty() && !categoryListHandler.isStart()) {
        	AppModelHttpClient.getProductCategoryL3List(mid, categoryListHandler);
        }
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Writes an error-level log entry through LogUtil each time an instance is created.
		LogUtil.error("ProductCategoryL3ListFragment", "onCreate");
		super.onCreate(savedInstanceState);
		mid = getArguments().getString(KEY_MID);
		// The adapter is created before any view exists, so onCreateView can attach it and
		// onActivityCreated can check it.
		mAdapter = new ProductCategoryL3ListAdapter(getActivity());
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.ptr_list, container, false);
		
		// 初始化控件
		mPullRefreshListView = (PullToRefreshListView) rootView.findViewById(R.id.pull_refresh_list);
		
		// With only pull-from-start allowed, the pull-up callback below is never needed.
		mPullRefreshListView.setMode(Mode.PULL_FROM_START);
		mPullRefreshListView.setOnRefreshListener(this);
		mPullRefreshListView.setOnItemClickListener(this);

		// The list displays this placeholder while the adapter is empty, including after a failed
		// first request.
		View view = inflater.inflate(R.layout.listview_emptyview, null);
		TextView emptyText = (TextView) view.findViewById(R.id.emptyText);
		emptyText.setText(R.string.no_data_now);
		emptyText.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_no_relative_data, 0, 0);
		mPullRefreshListView.setEmptyView(view);
		mPullRefreshListView.getRefreshableView().setDivider(null);
		mPullRefreshListView.setAdapter(mAdapter);
		
		return rootView;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		// A pull while a request is running sends nothing; the running request's onFinish ends the
		// refresh animation.
		if (!categoryListHandler.isStart()) {
			AppModelHttpClient.getProductCategoryL3List(mid, categoryListHandler);
		}
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The category comes from the list's adapter at the clicked position; a null item means
		// the tap does nothing.
		ProductCategoryL3 category = (ProductCategoryL3) parent.getAdapter().getItem(position);
		if (category != null) {
			Fragment fragment = null;
			// Only "1" leads to ProductListFragment with the MD level. Any other value, or null,
			// opens ProductCategoryL4ListFragment. The three-level id is turned into a String with
			// + "" in both branches.
			if ("1".equals(category.getIsEndProductMdType())) {
				// 去产品列表
				fragment = ProductListFragment.newInstance(category.getProductMdTypeThreeID() + "", category.getMDLevel());
			} else {
				fragment = ProductCategoryL4ListFragment.newInstance(category
						.getProductMdTypeThreeID() + "");
			}
			
			((ProductCategoryBreadCrumbsActivity) getActivity())
					.addFragmentToStack(category.getProductMdTypeThreeName(),
							fragment);
		}
	}
	
	/**
	 * 产品分类 L3 列表
	 */
    private SimpleJsonHttpResponseHandler categoryListHandler = new SimpleJsonHttpResponseHandler(){

		@Override
		public void onSuccess(JSONObject response) {
			super.onSuccess(response);

			// A missing status reads as "" and so counts as failure. Only "0" goes on to parse,
			// and every other status shows the server message without touching the rows.
			if (!response.optString("status").equals("0")) {
				getRealActivity().showShortToast(response.optString("message"));
				return;
			}
			
			// The data value is taken as JSON text so Gson can parse it.
			String json = response.optString("data");
			
			// The TypeToken subclass keeps List<ProductCategoryL3> as the target type, so Gson
			// builds typed items rather than generic maps.
			Type listType = new TypeToken<List<ProductCategoryL3>>(){}.getType();
		    Gson gson = new GsonBuilder().create();
			List<ProductCategoryL3> resultList = gson.fromJson(json, listType);
			
			// notifyDataSetChanged must follow setData for the list to redraw with the new rows.
			mAdapter.setData(resultList);
			mAdapter.notifyDataSetChanged();
		}

		@Override
		public void onFailure(Throwable error, String content) {
			// The failure only toasts, and earlier rows stay visible.
			getRealActivity().showShortToast(R.string.request_product_type_fail);
		}

		@Override
		public void onFinish() {
			super.onFinish();
			// Ends the refresh animation that onStart began.
			mPullRefreshListView.onRefreshComplete();
		}

		@Override
		public void onStart() {
			super.onStart();
			// Opens the refresh header for every request, including the first automatic one, so
			// mPullRefreshListView must already exist when a request starts.
			mPullRefreshListView.setRefreshing();
		}
    	
    };
}
