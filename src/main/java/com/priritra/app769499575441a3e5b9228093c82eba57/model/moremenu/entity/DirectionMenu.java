/*
 * Menu entry whose label is R.string.direction and which targets DirectionActivity. Its left icon
 * is R.drawable.ic_about_us, the same drawable AboutUsMenu uses.
 */
package com.priritra.app769499575441a3e5b9228093c82eba57.model.moremenu.entity;

import com.priritra.app769499575441a3e5b9228093c82eba57.R;
import com.priritra.app769499575441a3e5b9228093c82eba57.app.more.activity.DirectionActivity;
import com.priritra.app769499575441a3e5b9228093c82eba57.model.moremenu.AbsMoreMenu;

/**
 * "行业指导"菜单
 */

public class DirectionMenu extends AbsMoreMenu {

	public DirectionMenu() {
		setNameResId(R.string.direction);//----》"行业指导"菜单
		setClazz(DirectionActivity.class);
		setLeftDrawableResId(R.drawable.ic_about_us);
	}

}
