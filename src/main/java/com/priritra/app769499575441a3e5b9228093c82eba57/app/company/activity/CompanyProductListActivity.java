/*
 * Lists the products of one company page by page. onCreate loads the first page through onRefresh,
 * and every pull-up calls onRefresh again. listHandler appends the returned products and advances
 * mPage, so the counter always points at the next page to fetch. There is no reload from page 1:
 * the adapter only grows while the screen is open. Tapping a product opens its details by product
 * id.
 */
package com.priritra.app769499575441a3e5b9228093c82eba57.app.company.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.priritra.app769499575441a3e5b9228093c82eba57.Globals;
import com.priritra.app769499575441a3e5b9228093c82eba57.R;
import com.priritra.app769499575441a3e5b9228093c82eba57.app.ActivityJumper;
import com.priritra.app769499575441a3e5b9228093c82eba57.app.activity.GestureDetectorActivity;
import com.priritra.app769499575441a3e5b9228093c82eba57.app.adapter.ProductListAdapter;
import com.priritra.app769499575441a3e5b9228093c82eba57.net.AppModelHttpClient;
import com.priritra.app769499575441a3e5b9228093c82eba57.net.respHandler.SimpleJsonHttpResponseHandler;
import com.priritra.app769499575441a3e5b9228093c82eba57.pojo.Product;

import java.util.List;

import org.json.JSONObject;

/**
 * The products of one company (the "accountId" extra), a page at first and the next on each
 * pull-up. A tap opens the product's details.
 */
public class CompanyProductListActivity extends GestureDetectorActivity implements
		PullToRefreshBase.OnRefreshListener<ListView>, AdapterView.OnItemClickListener {

	private PullToRefreshListView mListView;
	private ProductListAdapter mAdapter;
	/** Next page to request. */
	private int mPage = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_company_products);
		setTitleTextView(getString(R.string.company_products));
		setLeftButton(getString(R.string.back), 0, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		mAdapter = new ProductListAdapter(this);
		mListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
		// Pull-from-end only, because the code has no path that resets mPage or clears the
		// adapter.
		mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
		mListView.setOnRefreshListener(this);
		mListView.setOnItemClickListener(this);
		mListView.setAdapter(mAdapter);
		// Loads page 1 through the same path a pull-up uses.
		onRefresh(mListView);
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		// mPage advances only in onSuccess with status "0", so after a failure or a refused
		// request the next pull asks for the same page again.
		AppModelHttpClient.getCompanyProductList(getIntent().getStringExtra("accountId"), mPage,
				listHandler);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Positions count the pull header.
		Object item = parent.getAdapter().getItem(position);
		// Rows that do not hold a Product, such as the pull header, give an item that fails this
		// test, so tapping them opens nothing.
		if (item instanceof Product) {
			ActivityJumper.jumpToProductDetailsActivity(this, ((Product) item).getProductID());
		}
	}

	private final SimpleJsonHttpResponseHandler listHandler = new SimpleJsonHttpResponseHandler() {
		@Override
		public void onSuccess(JSONObject response) {
			if (!response.optString("status").equals("0")) {
				showShortToast(response.optString("message"));
				return;
			}
			List<Product> list = Globals.gson.fromJson(response.optString("data"),
					new TypeToken<List<Product>>() {
					}.getType());
			// Appends without clearing. Example: after pages 1 and 2 have loaded, mPage is 3 and
			// the next pull adds page 3 below the existing rows.
			mAdapter.addData(list);
			mAdapter.notifyDataSetChanged();
			mPage++;
		}

		@Override
		public void onFailure(Throwable error, String content) {
			showShortToast(R.string.request_company_product_fail);
		}

		@Override
		public void onFinish() {
			super.onFinish();
			// onFinish runs after both outcomes, so the pull indicator always stops.
			mListView.onRefreshComplete();
		}
	};
}
