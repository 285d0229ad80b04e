/*
 * Menu entry whose label is R.string.nearSearch, whose left icon is R.drawable.ic_near_search, and
 * which targets NearSearchActivity. All three values are set once, in the constructor.
 */
package com.priritra.app769499575441a3e5b9228093c82eba57.model.moremenu.entity;

import com.priritra.app769499575441a3e5b9228093c82eba57.R;
import com.priritra.app769499575441a3e5b9228093c82eba57.app.more.activity.NearSearchActivity;
import com.priritra.app769499575441a3e5b9228093c82eba57.model.moremenu.AbsMoreMenu;

/**
 * "附近搜索"菜单
 */
public class NearSearchMenu extends AbsMoreMenu {

	public NearSearchMenu() {
		setNameResId(R.string.nearSearch);
		setClazz(NearSearchActivity.class);
		setLeftDrawableResId(R.drawable.ic_near_search);
	}

}
