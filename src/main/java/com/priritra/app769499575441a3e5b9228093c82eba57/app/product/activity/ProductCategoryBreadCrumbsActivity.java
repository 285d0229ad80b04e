package com.priritra.app769499575441a3e5b9228093c82eba57.app.product.activity;

import android.support.v4.app.Fragment;

import com.priritra.app769499575441a3e5b9228093c82eba57.app.base.BaseFragmentActivity;

public class ProductCategoryBreadCrumbsActivity extends BaseFragmentActivity {

	public void addFragmentToStack(String name, Fragment fragment) {
	}
}
