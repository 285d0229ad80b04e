package com.priritra.app769499575441a3e5b9228093c82eba57.app.product.fragment;

import android.support.v4.app.Fragment;

import com.priritra.app769499575441a3e5b9228093c82eba57.app.base.BaseFragment;

public class ProductListFragment extends BaseFragment {

	public static Fragment newInstance(String id, String mdLevel) {
		return new ProductListFragment();
	}
}
