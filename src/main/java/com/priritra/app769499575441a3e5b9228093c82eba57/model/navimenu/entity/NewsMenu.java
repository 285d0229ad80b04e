/*
 * Side-menu entry that shows NewsTabsFragment. Its label is R.string.navi_title_news, its
 * background is selector_navimenu_news and its icon is ic_navimenu_left_drawable_news, all set in
 * the constructor. The checked flag keeps its false default.
 */
package com.priritra.app769499575441a3e5b9228093c82eba57.model.navimenu.entity;

import com.priritra.app769499575441a3e5b9228093c82eba57.R;
import com.priritra.app769499575441a3e5b9228093c82eba57.app.news.fragment.NewsTabsFragment;
import com.priritra.app769499575441a3e5b9228093c82eba57.model.navimenu.AbsNaviMenu;

/**
 * "新闻资讯"菜单
 */
public class NewsMenu extends AbsNaviMenu {

    public NewsMenu() {
        setNameResId(R.string.navi_title_news);//----》"新闻资讯"菜单
        setClazz(NewsTabsFragment.class);
        setBgResId(R.drawable.selector_navimenu_news);
        setLeftDrawableResId(R.drawable.ic_navimenu_left_drawable_news);
    }

}
