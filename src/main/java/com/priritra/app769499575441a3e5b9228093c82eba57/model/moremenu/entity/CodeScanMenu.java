/*
 * Menu entry whose label is R.string.codeScan and whose left icon is R.drawable.ic_code_scan. It
 * targets CaptureActivity from the util.zxing package rather than a more.activity class.
 */
package com.priritra.app769499575441a3e5b9228093c82eba57.model.moremenu.entity;

import com.priritra.app769499575441a3e5b9228093c82eba57.R;
import com.priritra.app769499575441a3e5b9228093c82eba57.model.moremenu.AbsMoreMenu;
import com.priritra.app769499575441a3e5b9228093c82eba57.util.zxing.CaptureActivity;

/**
 * "二维码扫描"菜单
 */
public class CodeScanMenu extends AbsMoreMenu {

	public CodeScanMenu() {
		setNameResId(R.string.codeScan);
		setClazz(CaptureActivity.class);
		setLeftDrawableResId(R.drawable.ic_code_scan);
	}

}
