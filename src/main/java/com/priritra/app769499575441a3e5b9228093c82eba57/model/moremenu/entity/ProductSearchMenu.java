/*
 * Menu entry whose label is R.string.productSearch, whose left icon is
 * R.drawable.ic_product_search, and which targets ProductSearchActivity. All three values are set
 * once, in the constructor.
 */
package com.priritra.app769499575441a3e5b9228093c82eba57.model.moremenu.entity;

import com.priritra.app769499575441a3e5b9228093c82eba57.R;
import com.priritra.app769499575441a3e5b9228093c82eba57.app.more.activity.ProductSearchActivity;
import com.priritra.app769499575441a3e5b9228093c82eba57.model.moremenu.AbsMoreMenu;

/**
 * "产品搜索"菜单
 */
public class ProductSearchMenu extends AbsMoreMenu {

	public ProductSearchMenu() {
		setNameResId(R.string.productSearch);
		setClazz(ProductSearchActivity.class);
		setLeftDrawableResId(R.drawable.ic_product_search);
	}
    
	
}
