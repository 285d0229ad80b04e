/*
 * Fills list rows from fifth-level product categories, using the shared supply_list_item layout
 * and writing only getProductMdTypeFiveName into its nameText view.
 */
package com.priritra.app769499575441a3e5b9228093c82eba57.app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.priritra.app769499575441a3e5b9228093c82eba57.R;
import com.priritra.app769499575441a3e5b9228093c82eba57.app.base.CommonAdapter;
import com.priritra.app769499575441a3e5b9228093c82eba57.pojo.ProductCategoryL5;

/*******************************************************************************
 * 功能描述：产品分类5级列表，每行显示分类名称
 ******************************************************************************/
public class ProductCategoryL5ListAdapter extends CommonAdapter<ProductCategoryL5> {

	public ProductCategoryL5ListAdapter(Context context) {
		// nameText is the single view id passed to CommonAdapter for filling.
		super(context, R.layout.supply_list_item, new int[] { R.id.nameText });
	}

	@Override
	protected void setViewValue(View view, ProductCategoryL5 data) {
		simpleSetTextView((TextView) view, data.getProductMdTypeFiveName());
	}
}
