/*
 * Side-menu entry that shows CompanyTabsFragment. Its label is R.string.navi_title_company, its
 * background is selector_navimenu_company and its icon is ic_navimenu_left_drawable_company, all
 * set in the constructor. The checked flag keeps its false default.
 */
package com.priritra.app769499575441a3e5b9228093c82eba57.model.navimenu.entity;

import com.priritra.app769499575441a3e5b9228093c82eba57.R;
import com.priritra.app769499575441a3e5b9228093c82eba57.app.company.fragment.CompanyTabsFragment;
import com.priritra.app769499575441a3e5b9228093c82eba57.model.navimenu.AbsNaviMenu;

/**
 * "会员"菜单
 */
public class CompanyMenu extends AbsNaviMenu {

    public CompanyMenu() {
        setNameResId(R.string.navi_title_company);//----》"会员"菜单
        setClazz(CompanyTabsFragment.class);
        setBgResId(R.drawable.selector_navimenu_company);
        setLeftDrawableResId(R.drawable.ic_navimenu_left_drawable_company);
    }

}
