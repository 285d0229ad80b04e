/*
 * Menu entry whose label is R.string.aboutUs, whose left icon is R.drawable.ic_about_us, and which
 * targets AboutUsActivity. All three values are set once, in the constructor.
 */
package com.priritra.app769499575441a3e5b9228093c82eba57.model.moremenu.entity;

import com.priritra.app769499575441a3e5b9228093c82eba57.R;
import com.priritra.app769499575441a3e5b9228093c82eba57.app.more.activity.AboutUsActivity;
import com.priritra.app769499575441a3e5b9228093c82eba57.model.moremenu.AbsMoreMenu;

/**
 * "关于我们"菜单
 */
public class AboutUsMenu extends AbsMoreMenu {

	public AboutUsMenu() {
		setNameResId(R.string.aboutUs);
		setClazz(AboutUsActivity.class);
		setLeftDrawableResId(R.drawable.ic_about_us);
	}

}
