/*
 * Lists the fifth-level product categories for one parent id in a pull-to-refresh list. onCreate
 * reads the id and prepares the adapter, and onCreateView binds it to the list. Loads go through
 * AppModelHttpClient.getProductCategoryL5List with the shared categoryListHandler, on first attach
 * when empty and on pull-down. The handler fills the adapter on status "0" and toggles the refresh
 * header. A tap opens a product list for rows marked "1"; every other row pushes a bare Fragment
 * under the category's name.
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
import com.priritra.app769499575441a3e5b9228093c82eba57.app.adapter.ProductCategoryL5ListAdapter;
import com.priritra.app769499575441a3e5b9228093c82eba57.app.base.BaseFragment;
import com.priritra.app769499575441a3e5b9228093c82eba57.app.product.activity.ProductCategoryBreadCrumbsActivity;
import com.priritra.app769499575441a3e5b9228093c82eba57.net.AppModelHttpClient;
import com.priritra.app769499575441a3e5b9228093c82eba57.net.respHandler.SimpleJsonHttpResponseHandler;
import com.priritra.app769499575441a3e5b9228093c82eba57.pojo.ProductCategoryL5;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONObject;

// 产品分类5级
public class ProductCategoryL5ListFragment extends BaseFragment implements
		OnRefreshListener2<ListView>, OnItemClickListener {
	
	/**
	 * Bundle key linking the id written by newInstance to the value read in onCreate.
	 */
	private static final String KEY_MID = "mid";
	
	private PullToRefreshListView mPullRefreshListView;
	private ProductCategoryL5ListAdapter mAdapter;
	
	/**
	 * Parent id sent with every fifth-level request; it is assigned from the arguments in
	 * onCreate.
	 */
	private String mid;
	
	/**
	 * Stores the id in the arguments so it survives recreation. onCreate requires those arguments,
	 * so the fragment must be created through this method.
	 */
	public static final Fragment newInstance(String mid) {
		Fragment fragment = new ProductCategoryL5ListFragment();
		Bundle bundle = new Bundle();
		bundle.putString(KEY_MID, mid);
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
        // No request is sent if rows are already loaded or if categoryListHandler.isStart() is
        // true. A rebuilt view over a filled adapter therefore does not fetch again.
        if (mAdapter.isEmpty() && !categoryListHandler.isStart()) {
        	AppModelHttpClient.getProductCategoryL5List(mid, categoryListHandler);
        }
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mid = getArguments().getString(KEY_MID);
		// The adapter is made before onCreateView attaches it and onActivityCreated inspects it,
		// and it persists across view rebuilds.
		mAdapter = new ProductCategoryL5ListAdapter(getActivity());
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.ptr_list, container, false);
		
		// 初始化控件
		mPullRefreshListView = (PullToRefreshListView) rootView.findViewById(R.id.pull_refresh_list);
		
		// Only pull-down refresh is enabled, so onPullUpToRefresh is left empty.
		mPullRefreshListView.setMode(Mode.PULL_FROM_START);
		mPullRefreshListView.setOnRefreshListener(this);
		mPullRefreshListView.setOnItemClickListener(this);

		// The list shows this placeholder whenever the adapter is empty, such as after a failed
		// first load.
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
		// A pull during a running request adds no call; the running request's onFinish stops the
		// header.
		if (!categoryListHandler.isStart()) {
			AppModelHttpClient.getProductCategoryL5List(mid, categoryListHandler);
		}
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The tapped row's category comes from the list's adapter; null items are ignored.
		ProductCategoryL5 category = (ProductCategoryL5) parent.getAdapter().getItem(position);
		if (category != null) {
			// For "1" the product list opens with this id and getMDLevel(). For any other value,
			// null included, a breadcrumb entry is still added, but with a plain Fragment() that
			// supplies no view of its own.
			if ("1".equals(category.getIsEndProductMdType())) {
				// 去产品列表
				Fragment fragment = ProductListFragment.newInstance(category.getProductMdTypeFiveID(), category.getMDLevel());
				
				((ProductCategoryBreadCrumbsActivity) getActivity())
						.addFragmentToStack(category.getProductMdTypeFiveName(),
								fragment);
			} else {
				Fragment fragment = new Fragment();
				((ProductCategoryBreadCrumbsActivity) getActivity())
				.addFragmentToStack(category.getProductMdTypeFiveName(),
						fragment);
			}
		}
	}
	
	/**
	 * 产品分类 L5 列表
	 */
    private SimpleJsonHttpResponseHandler categoryListHandler = new SimpleJsonHttpResponseHandler(){

		@Override
		public void onSuccess(JSONObject response) {
			super.onSuccess(response);
			// An absent status is read as "", so only "0" reaches the else branch. Other statuses
			// toast the server message and keep the old rows.
			if (!response.optString("status").equals("0")) {
				getRealActivity().showShortToast(response.optString("message"));
				return;
			} else {
				// The data value comes out as JSON text for Gson to read.
				String json = response.optString("data");
				// The TypeToken subclass carries List<ProductCategoryL5> at runtime, so Gson
				// builds typed items.
				Type listType = new TypeToken<List<ProductCategoryL5>>(){}.getType();
			    Gson gson = new GsonBuilder().create();
				List<ProductCategoryL5> resultList = gson.fromJson(json, listType);
				// The rows are replaced before notify, so the redraw shows the new rows and hides
				// the empty view when the list is not empty.
				mAdapter.setData(resultList);
				mAdapter.notifyDataSetChanged();
			}
		}

		@Override
		public void onFailure(Throwable error, String content) {
			// The failure is only toasted; any loaded rows remain.
			getRealActivity().showShortToast(R.string.request_product_type_fail);
		}

		@Override
		public void onFinish() {
			super.onFinish();
			// Ends the refresh header that onStart opened.
			mPullRefreshListView.onRefreshComplete();
		}

		@Override
		public void onStart() {
			super.onStart();
			// Shows the header for the automatic first load too, which requires
			// mPullRefreshListView from onCreateView before any request begins.
			mPullRefreshListView.setRefreshing();
		}
    	
    };
}
