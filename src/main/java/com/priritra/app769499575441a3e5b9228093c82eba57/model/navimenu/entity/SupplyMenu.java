/*
 * Side-menu entry that shows SupplyTabsFragment. Its label is R.string.navi_title_supply, its
 * background is selector_navimenu_supply and its icon is ic_navimenu_left_drawable_supply, all set
 * in the constructor. The checked flag keeps its false default.
 */
package com.priritra.app769499575441a3e5b9228093c82eba57.model.navimenu.entity;

import com.priritra.app769499575441a3e5b9228093c82eba57.R;
import com.priritra.app769499575441a3e5b9228093c82eba57.app.supply.fragment.SupplyTabsFragment;
import com.priritra.app769499575441a3e5b9228093c82eba57.model.navimenu.AbsNaviMenu;

/**
 * "求购"菜单
 */
public class SupplyMenu extends AbsNaviMenu {

    public SupplyMenu() {
        setNameResId(R.string.navi_title_supply);//----》"求购"菜单
        setClazz(SupplyTabsFragment.class);
        setBgResId(R.drawable.selector_navimenu_supply);
        setLeftDrawableResId(R.drawable.ic_navimenu_left_drawable_supply);
    }

}
