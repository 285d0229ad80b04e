package com.priritra.app769499575441a3e5b9228093c82eba57.app.adapter;

import android.content.Context;
import android.view.View;

import com.priritra.app769499575441a3e5b9228093c82eba57.R;
import com.priritra.app769499575441a3e5b9228093c82eba57.app.base.CommonAdapter;
import com.priritra.app769499575441a3e5b9228093c82eba57.pojo.ProductCategoryL3;

public class ProductCategoryL3ListAdapter extends CommonAdapter<ProductCategoryL3> {

	public ProductCategoryL3ListAdapter(Context context) {
		super(context, R.layout.supply_list_item, new int[0]);
	}

	@Override
	protected void setViewValue(View view, ProductCategoryL3 data) {
	}
}
