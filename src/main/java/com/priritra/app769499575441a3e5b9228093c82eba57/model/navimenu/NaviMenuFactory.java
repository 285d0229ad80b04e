/*
 * Turns a MenuTypeNavi value into a new AbsNaviMenu subclass instance that already has its label,
 * fragment, background and icon set. Each call returns a fresh object, so a checked flag set on
 * one entry never carries over to an entry created later.
 */
package com.priritra.app769499575441a3e5b9228093c82eba57.model.navimenu;

import com.priritra.app769499575441a3e5b9228093c82eba57.model.navimenu.entity.CompanyMenu;
import com.priritra.app769499575441a3e5b9228093c82eba57.model.navimenu.entity.NewsMenu;
import com.priritra.app769499575441a3e5b9228093c82eba57.model.navimenu.entity.ProductMenu;
import com.priritra.app769499575441a3e5b9228093c82eba57.model.navimenu.entity.SupplyMenu;
import com.priritra.app769499575441a3e5b9228093c82eba57.model.navimenu.entity.WeiboMenu;

/**
 * 侧边栏菜单生成者
 */
public final class NaviMenuFactory {
    /**
     * 菜单类型
     */
    public enum MenuTypeNavi {
        NEWS,//新闻资讯
        WEIBO,//生意圈
        PRODUCT,//产品
        COMPANY,//会员
        SUPPLY//求购
    }

    /**
     * 创建菜单对象
     */
    public static AbsNaviMenu createMenu(MenuTypeNavi menuType) {
        // Returned as null if no case matches. There is no default branch, but each of the five
        // constants has a case.
        AbsNaviMenu menu = null;
        // Passing a null menuType throws NullPointerException here.
        switch (menuType) {
            case NEWS:
                menu = new NewsMenu();
                break;
            case WEIBO:
                menu = new WeiboMenu();
                break;
            case PRODUCT:
                menu = new ProductMenu();
                break;
           case COMPANY:
                menu = new CompanyMenu();
                break;
            case SUPPLY:
                menu = new SupplyMenu();
                break;


        }
        return menu;
    }
}
