/*
 * Shows the second level of the product category tree for one parent id in a pull-to-refresh list.
 * onCreate reads the id and builds the adapter, and onCreateView attaches that adapter to the
 * list. onActivityCreated or a pull-down then sends the request through AppModelHttpClient, using
 * the one shared categoryListHandler. That handler fills the adapter when the status is "0" and
 * opens and closes the refresh header from onStart and onFinish. Tapping a row pushes either a
 * product list or the third-level fragment onto the breadcrumb activity's stack.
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
import com.priritra.app769499575441a3e5b9228093c82eba57.app.adapter.ProductCategoryL2ListAdapter;
import com.priritra.app769499575441a3e5b9228093c82eba57.app.base.BaseFragment;
import com.priritra.app769499575441a3e5b9228093c82eba57.app.product.activity.ProductCategoryBreadCrumbsActivity;
import com.priritra.app769499575441a3e5b9228093c82eba57.net.AppModelHttpClient;
import com.priritra.app769499575441a3e5b9228093c82eba57.net.respHandler.SimpleJsonHttpResponseHandler;
import com.priritra.app769499575441a3e5b9228093c82eba57.pojo.ProductCategoryL2;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONObject;

// 产品分类2级
public class ProductCategoryL2ListFragment extends BaseFragment implements
		OnRefreshListener2<ListView>, OnItemClickListener {
	
	/**
	 * Bundle key under which newInstance stores the parent category id, and from which onCreate
	 * reads it back.
	 */
	private static final String KEY_MID = "mid";
	
	private PullToRefreshListView mPullRefreshListView;
	private ProductCategoryL2ListAdapter mAdapter;
	
	/**
	 * Parent category id sent with every list request; it is set once in onCreate from the
	 * arguments.
	 */
	private String mid;
	
	/**
	 * The id travels in the arguments Bundle, so it is still there when the framework recreates
	 * the fragment. onCreate reads getArguments() without a check, so this fragment must be built
	 * through this method.
	 */
	public static final Fragment newInstance(String mid) {
		Fragment fragment = new ProductCategoryL2ListFragment();
		Bundle bundle = new Bundle();
		bundle.putString(KEY_MID, mid);
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
        // Sends a request only when the adapter has no rows and categoryListHandler.isStart() is
        // false. An instance that already holds rows, for example when only its view is rebuilt,
        // does not refetch.
        if (mAdapter.isEmpty() && !categoryListHandler.isStart()) {
        	AppModelHttpClient.getProductCategoryList(mid, categoryListHandler);
        }
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mid = getArguments().getString(KEY_MID);
		// The adapter is created here, before onCreateView attaches it and before
		// onActivityCreated tests isEmpty(). It belongs to the fragment, not the view, so its rows
		// survive a rebuilt view.
		mAdapter = new ProductCategoryL2ListAdapter(getActivity());
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.ptr_list, container, false);
		
		// 初始化控件
		mPullRefreshListView = (PullToRefreshListView) rootView.findViewById(R.id.pull_refresh_list);
		
		// Only the pull-down gesture is enabled, which is why onPullUpToRefresh has nothing to do.
		mPullRefreshListView.setMode(Mode.PULL_FROM_START);
		mPullRefreshListView.setOnRefreshListener(this);
		mPullRefreshListView.setOnItemClickListener(this);

		// The list shows this view while the adapter is empty, so a failed or rejected first load
		// leaves this message on screen.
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
		// Uses the same isStart() guard as onActivityCreated, so a pull during a running request
		// adds no second call; that request's onFinish still closes the header.
		if (!categoryListHandler.isStart()) {
			AppModelHttpClient.getProductCategoryList(mid, categoryListHandler);
		}
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The item comes from the list's own adapter at the clicked position; the null check skips
		// positions that have no category behind them.
		ProductCategoryL2 category = (ProductCategoryL2) parent.getAdapter().getItem(position);
		if (category != null) {
			Fragment fragment = null;
			// Only the exact string "1" opens ProductListFragment with this id and getMDLevel().
			// Any other value, null included, opens ProductCategoryL3ListFragment. In both cases +
			// "" turns the id into the String that newInstance takes.
			if ("1".equals(category.getIsEndProductMdType())) {
				// 去产品列表
				fragment = ProductListFragment.newInstance(category.getProductMdTypeID() + "", category.getMDLevel());
			} else {
				// 去分类列表
				fragment = ProductCategoryL3ListFragment.newInstance(category
						.getProductMdTypeID() + "");
			}
			
			((ProductCategoryBreadCrumbsActivity) getActivity())
					.addFragmentToStack(category.getProductMdTypeName(),
							fragment);
		}
	}
	
	/**
	 * 产品分类 L2 列表
	 */
    private SimpleJsonHttpResponseHandler categoryListHandler = new SimpleJsonHttpResponseHandler(){

		@Override
		public void onSuccess(JSONObject response) {
			super.onSuccess(response);
			
			// optString gives "" for a missing status, so only an explicit "0" counts as success.
			// Any other status toasts the server message and keeps the current rows.
			if (!response.optString("status").equals("0")) {
				getRealActivity().showShortToast(response.optString("message"));
				return;
			}
			
			
			// optString returns the data value as JSON text, which Gson parses back into a list.
			String json = response.optString("data");
			// The anonymous TypeToken subclass keeps the generic element type, so Gson builds
			// ProductCategoryL2 objects rather than generic maps.
			Type listType = new TypeToken<List<ProductCategoryL2>>(){}.getType();
		    Gson gson = new GsonBuilder().create();
			List<ProductCategoryL2> resultList = gson.fromJson(json, listType);
			
			// Replaces the rows and then notifies, so the list redraws and drops the empty view
			// once rows arrive.
			mAdapter.setData(resultList);
			mAdapter.notifyDataSetChanged();
		}

		@Override
		public void onFailure(Throwable error, String content) {
			// Only a toast is shown; the adapter keeps whatever it showed before.
			getRealActivity().showShortToast(R.string.request_product_type_fail);
		}

		@Override
		public void onFinish() {
			super.onFinish();
			// Closes the refresh header that onStart opened.
			mPullRefreshListView.onRefreshComplete();
		}

		@Override
		public void onStart() {
			super.onStart();
			// The header shows for the automatic first load as well as for pulls. Because this
			// touches the view, requests may only start after onCreateView.
			mPullRefreshListView.setRefreshing();
		}
    	
    };
}
