/*
 * Menu entry whose label is R.string.codeApp, whose left icon is R.drawable.ic_code_app, and which
 * targets CodeAppActivity. All three values are set once, in the constructor.
 */
package com.priritra.app769499575441a3e5b9228093c82eba57.model.moremenu.entity;

import com.priritra.app769499575441a3e5b9228093c82eba57.R;
import com.priritra.app769499575441a3e5b9228093c82eba57.app.more.activity.CodeAppActivity;
import com.priritra.app769499575441a3e5b9228093c82eba57.model.moremenu.AbsMoreMenu;

/**
 * "二维码下载"菜单
 */
public class CodeAppMenu extends AbsMoreMenu {

	public CodeAppMenu() {
		setNameResId(R.string.codeApp);
		setClazz(CodeAppActivity.class);
		setLeftDrawableResId(R.drawable.ic_code_app);

	}

}
