/*
 * Shows a category path as a row of tappable crumbs over a fragment container, and keeps the
 * crumbs in step with the fragment back stack. onCreate needs the "pc1" and "pc2" extras. It adds
 * pc1's second-level list as the base fragment with no back stack entry, then pushes pc2's level
 * through addFragmentToStack, which adds a crumb and a back-stacked replace. A crumb tap pops back
 * to its level, and onBackStackChanged trims the crumbs to one more than the back stack entries.
 */
package com.priritra.app769499575441a3e5b9228093c82eba57.app.product.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.priritra.app769499575441a3e5b9228093c82eba57.R;
import com.priritra.app769499575441a3e5b9228093c82eba57.app.base.BaseFragmentActivity;
import com.priritra.app769499575441a3e5b9228093c82eba57.app.product.fragment.ProductCategoryL2ListFragment;
import com.priritra.app769499575441a3e5b9228093c82eba57.app.product.fragment.ProductCategoryL3ListFragment;
import com.priritra.app769499575441a3e5b9228093c82eba57.app.product.fragment.ProductListFragment;
import com.priritra.app769499575441a3e5b9228093c82eba57.pojo.ProductCategoryL1;
import com.priritra.app769499575441a3e5b9228093c82eba57.pojo.ProductCategoryL2;

/**
 * A crumb trail over the category levels, each level after the first on the back stack.
 */
public class ProductCategoryBreadCrumbsActivity extends BaseFragmentActivity implements
		FragmentManager.OnBackStackChangedListener, View.OnClickListener {

	/**
	 * Child i is crumb i. Child 0 is pc1's crumb, for the base fragment.
	 */
	private LinearLayout mCrumbsLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The trail is built afresh from the intent, as MainActivity drops saved state too.
		super.onCreate(null);
		setContentView(R.layout.activity_product_crumbs);
		setTitleTextView(getString(R.string.navi_title_product));
		setLeftButton(getString(R.string.back), 0, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Routed through onBackPressed so each tap pops one level before a tap on the base
				// level leaves the screen.
				onBackPressed();
			}
		});
		mCrumbsLayout = (LinearLayout) findViewById(R.id.crumbsLayout);
		// Registered before the first push, so the crumb trim also follows that push.
		getSupportFragmentManager().addOnBackStackChangedListener(this);

		ProductCategoryL1 pc1 = (ProductCategoryL1) getIntent().getSerializableExtra("pc1");
		ProductCategoryL2 pc2 = (ProductCategoryL2) getIntent().getSerializableExtra("pc2");
		// The base crumb is added directly, without a back stack entry, matching the add below.
		addCrumb(pc1.getProductMdName());
		// Added without addToBackStack, so popping every entry returns to this list and one more
		// back finishes.
		getSupportFragmentManager().beginTransaction()
				.add(R.id.container, ProductCategoryL2ListFragment.newInstance(pc1.getProductMdID()))
				.commit();

		// Goes on to pc2 as a tap on it in the second-level list would.
		Fragment fragment;
		// With "1", pc2 opens a product list by its id and level. Otherwise it opens the
		// third-level category list.
		if ("1".equals(pc2.getIsEndProductMdType())) {
			fragment = ProductListFragment.newInstance(pc2.getProductMdTypeID(), pc2.getMDLevel());
		} else {
			fragment = ProductCategoryL3ListFragment.newInstance(pc2.getProductMdTypeID());
		}
		addFragmentToStack(pc2.getProductMdTypeName(), fragment);
	}

	private void addCrumb(String name) {
		TextView crumb = new TextView(this);
		// The first crumb is bare and later ones get " > ", so three levels read "A > B > C".
		crumb.setText(mCrumbsLayout.getChildCount() == 0 ? name : " > " + name);
		crumb.setOnClickListener(this);
		mCrumbsLayout.addView(crumb);
	}

	/**
	 * The crumb is added before the commit, and the back stack entry is named with the same text.
	 */
	public void addFragmentToStack(String name, Fragment fragment) {
		addCrumb(name);
		getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment)
				.addToBackStack(name).commit();
	}

	/** Crumb i is the level under back stack entry i: a tap pops that entry and those above. */
	@Override
	public void onClick(View v) {
		// The last crumb's index equals the entry count, so tapping the current level does
		// nothing. With 2 entries and 3 crumbs, tapping crumb 0 pops entries 0 and 1 and returns
		// to the base list.
		int index = mCrumbsLayout.indexOfChild(v);
		FragmentManager fm = getSupportFragmentManager();
		if (index < fm.getBackStackEntryCount()) {
			fm.popBackStack(fm.getBackStackEntryAt(index).getId(),
					FragmentManager.POP_BACK_STACK_INCLUSIVE);
		}
	}

	@Override
	public void onBackStackChanged() {
		// The +1 is the base fragment's crumb. After a pop from 2 entries to 1, count is 2 and a
		// row of 3 crumbs loses index 2.
		int count = getSupportFragmentManager().getBackStackEntryCount() + 1;
		if (mCrumbsLayout.getChildCount() > count) {
			mCrumbsLayout.removeViews(count, mCrumbsLayout.getChildCount() - count);
		}
	}
}
