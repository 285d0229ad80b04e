/*
 * Menu entry whose label is R.string.addProduct, whose left icon is R.drawable.ic_add_product, and
 * which targets AddProductActivity. All three values are set once, in the constructor.
 */
package com.priritra.app769499575441a3e5b9228093c82eba57.model.moremenu.entity;

import com.priritra.app769499575441a3e5b9228093c82eba57.R;
import com.priritra.app769499575441a3e5b9228093c82eba57.app.more.activity.AddProductActivity;
import com.priritra.app769499575441a3e5b9228093c82eba57.model.moremenu.AbsMoreMenu;

/**
 * "添加产品"菜单
 */
public class AddProductMenu extends AbsMoreMenu {

	public AddProductMenu() {
		setNameResId(R.string.addProduct);
		setClazz(AddProductActivity.class);
		setLeftDrawableResId(R.drawable.ic_add_product);
	}

}
