/*
 * Reuses the search layout as a search screen for products. Each tap of search with a non-empty
 * trimmed keyword replaces whatever is in R.id.container with a fresh ProductListFragment in
 * search mode. A new search therefore drops the previous results and their paging. The replace is
 * not added to the back stack, so back leaves the screen rather than returning to an earlier
 * search.
 */
package com.priritra.app769499575441a3e5b9228093c82eba57.app.more.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.priritra.app769499575441a3e5b9228093c82eba57.R;
import com.priritra.app769499575441a3e5b9228093c82eba57.app.base.BaseFragmentActivity;
import com.priritra.app769499575441a3e5b9228093c82eba57.app.product.fragment.ProductListFragment;

/**
 * A keyword box over a product list of the products whose names hold the keyword.
 */
public class ProductSearchActivity extends BaseFragmentActivity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search);
		setTitleTextView(getString(R.string.productSearch));
		setLeftButton(getString(R.string.back), 0, this);
		findViewById(R.id.searchBtn).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Only the back button and the search button have this activity as listener, so anything
		// else is the search.
		if (v.getId() == R.id.btn_left) {
			finish();
			return;
		}
		// Trimmed, so "  " is rejected with the keyword toast and no fragment is shown.
		String keyword = ((EditText) findViewById(R.id.keywordEdit)).getText().toString().trim();
		if (keyword.length() == 0) {
			showShortToast(R.string.please_input_keyword);
			return;
		}
		// The fragment carries the keyword in its arguments and starts its own first request.
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.container, ProductListFragment.newSearchInstance(keyword)).commit();
	}
}
