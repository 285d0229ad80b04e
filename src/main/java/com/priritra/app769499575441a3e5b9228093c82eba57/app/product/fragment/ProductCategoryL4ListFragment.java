/*
 * Presents the fourth-level product categories for one parent id in a pull-to-refresh list.
 * onCreate stores the id from the arguments and makes the adapter, and onCreateView binds the list
 * to it. onActivityCreated, when the adapter is empty, and pull-down both call
 * AppModelHttpClient.getProductCategoryL4List with the shared categoryListHandler. The handler
 * loads the parsed list on status "0", toasts otherwise, and shows and hides the refresh header.
 * Selecting a row pushes either a product list or the fifth-level fragment onto the breadcrumb
 * activity.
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
import com.priritra.app769499575441a3e5b9228093c82eba57.app.adapter.ProductCategoryL4ListAdapter;
import com.priritra.app769499575441a3e5b9228093c82eba57.app.base.BaseFragment;
import com.priritra.app769499575441a3e5b9228093c82eba57.app.product.activity.ProductCategoryBreadCrumbsActivity;
import com.priritra.app769499575441a3e5b9228093c82eba57.net.AppModelHttpClient;
import com.priritra.app769499575441a3e5b9228093c82eba57.net.respHandler.SimpleJsonHttpResponseHandler;
import com.priritra.app769499575441a3e5b9228093c82eba57.pojo.ProductCategoryL4;
import com.priritra.app769499575441a3e5b9228093c82eba57.util.LogUtil;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONObject;

// 产品分类4级
public class ProductCategoryL4ListFragment extends BaseFragment implements
		OnRefreshListener2<ListView>, OnItemClickListener {
	
	/**
	 * Bundle key that carries the parent category id from newInstance to onCreate.
	 */
	private static final String KEY_MID = "mid";
	
	private PullToRefreshListView mPullRefreshListView;
	private ProductCategoryL4ListAdapter mAdapter;
	
	/**
	 * Parent id passed with each fourth-level request, read from the arguments in onCreate.
	 */
	private String mid;
	
	/**
	 * The only intended way to build this fragment: onCreate expects the arguments Bundle it sets,
	 * and reads it without a null check.
	 */
	public static final Fragment newInstance(String mid) {
		Fragment fragment = new ProductCategoryL4ListFragment();
		Bundle bundle = new Bundle();
		bundle.putString(KEY_MID, mid);
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
        // Both conditions must hold to send a request. An adapter that already has rows, or a
        // handler that reports it has started, means no request is sent.
        if (mAdapter.isEmpty() && !categoryListHandler.isStart()) {
        	AppModelHttpClient.getProductCategoryL4List(mid, categoryListHandler);
        }
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Logs at error level through LogUtil each time onCreate runs.
		LogUtil.error("ProductCategoryL4ListFragment", "onCreate");
		super.onCreate(savedInstanceState);
		mid = getArguments().getString(KEY_MID);
		// The adapter lives with the fragment instance, created before the view, so a recreated
		// view reuses the loaded rows.
		mAdapter = new ProductCategoryL4ListAdapter(getActivity());
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.ptr_list, container, false);
		
		// 初始化控件
		mPullRefreshListView = (PullToRefreshListView) rootView.findViewById(R.id.pull_refresh_list);
		
		// Restricts the gesture to pulling down from the top, so the pull-up callback stays empty.
		mPullRefreshListView.setMode(Mode.PULL_FROM_START);
		mPullRefreshListView.setOnRefreshListener(this);
		mPullRefreshListView.setOnItemClickListener(this);

		// Shown automatically whenever the adapter is empty, for example when the first request
		// fails or returns a non-"0" status.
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
		// Skips the request while one is running; that request's onFinish will still end the pull
		// animation.
		if (!categoryListHandler.isStart()) {
			AppModelHttpClient.getProductCategoryL4List(mid, categoryListHandler);
		}
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Looks up the tapped row's category through the list's adapter; a null item ends the
		// click without navigating.
		ProductCategoryL4 category = (ProductCategoryL4) parent.getAdapter().getItem(position);
		if (category != null) {
			Fragment fragment = null;
			// A value of exactly "1" opens ProductListFragment with this id and getMDLevel();
			// anything else, null included, opens ProductCategoryL5ListFragment. The id is passed
			// without conversion here.
			if ("1".equals(category.getIsEndProductMdType())) {
				// 去产品列表
				fragment = ProductListFragment.newInstance(category.getProductMdTypeFourID(), category.getMDLevel());
			} else {
				fragment = ProductCategoryL5ListFragment.newInstance(category.getProductMdTypeFourID());
			}
			
			((ProductCategoryBreadCrumbsActivity) getActivity())
					.addFragmentToStack(category.getProductMdTypeFourName(),
							fragment);
		}
	}
	
	/**
	 * 产品分类 L4 列表
	 */
    private SimpleJsonHttpResponseHandler categoryListHandler = new SimpleJsonHttpResponseHandler(){

		@Override
		public void onSuccess(JSONObject response) {
			super.onSuccess(response);
			// Because optString returns "" for an absent status, success needs a literal "0". Any
			// other status shows the message field and returns before the rows change.
			if (!response.optString("status").equals("0")) {
				getRealActivity().showShortToast(response.optString("message"));
				return;
			}
			// The data value is fetched as JSON text for Gson to parse.
			String json = response.optString("data");
			// The generic type token tells Gson to build ProductCategoryL4 elements; a raw List
			// would give generic maps instead.
			Type listType = new TypeToken<List<ProductCategoryL4>>(){}.getType();
		    Gson gson = new GsonBuilder().create();
			List<ProductCategoryL4> resultList = gson.fromJson(json, listType);
			
			// The data is swapped first, then the list is notified so it redraws.
			mAdapter.setData(resultList);
			mAdapter.notifyDataSetChanged();
		}

		@Override
		public void onFailure(Throwable error, String content) {
			// Only a toast is shown; the previously shown rows are left as they were.
			getRealActivity().showShortToast(R.string.request_product_type_fail);
		}

		@Override
		public void onFinish() {
			super.onFinish();
			// Closes the header opened in onStart.
			mPullRefreshListView.onRefreshComplete();
		}

		@Override
		public void onStart() {
			super.onStart();
			// Every request shows the header, the automatic first load included, which requires
			// the view from onCreateView to exist first.
			mPullRefreshListView.setRefreshing();
		}
    	
    };
}
