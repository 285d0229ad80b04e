/*
 * Side-menu entry that shows WeiboFragment, not a tabs fragment like the other four entries. Its
 * label is R.string.navi_title_weibo, its background is selector_navimenu_weibo and its icon is
 * ic_navimenu_left_drawable_weibo, all set in the constructor.
 */
package com.priritra.app769499575441a3e5b9228093c82eba57.model.navimenu.entity;

import com.priritra.app769499575441a3e5b9228093c82eba57.R;
import com.priritra.app769499575441a3e5b9228093c82eba57.app.weibo.fragment.WeiboFragment;
import com.priritra.app769499575441a3e5b9228093c82eba57.model.navimenu.AbsNaviMenu;

/**
 * "生意圈"菜单
 */
public class WeiboMenu extends AbsNaviMenu {

    public WeiboMenu() {
        setNameResId(R.string.navi_title_weibo);//----》"生意圈"菜单
        setClazz(WeiboFragment.class);
        setBgResId(R.drawable.selector_navimenu_weibo);
        setLeftDrawableResId(R.drawable.ic_navimenu_left_drawable_weibo);
    }

}
