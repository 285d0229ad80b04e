/*
 * Side-menu entry that shows ProductTabsFragment. Its label is R.string.navi_title_product, its
 * background is selector_navimenu_product and its icon is ic_navimenu_left_drawable_product, all
 * set in the constructor. The checked flag keeps its false default.
 */
package com.priritra.app769499575441a3e5b9228093c82eba57.model.navimenu.entity;

import com.priritra.app769499575441a3e5b9228093c82eba57.R;
import com.priritra.app769499575441a3e5b9228093c82eba57.app.product.fragment.ProductTabsFragment;
import com.priritra.app769499575441a3e5b9228093c82eba57.model.navimenu.AbsNaviMenu;

/**
 * "产品"菜单
 */
public class ProductMenu extends AbsNaviMenu {

    public ProductMenu() {
        setNameResId(R.string.navi_title_product);//----》"产品"菜单
        setClazz(ProductTabsFragment.class);
        setBgResId(R.drawable.selector_navimenu_product);
        setLeftDrawableResId(R.drawable.ic_navimenu_left_drawable_product);
    }

}
