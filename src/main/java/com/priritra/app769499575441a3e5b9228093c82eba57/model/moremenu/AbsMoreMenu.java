/*
 * Holds the three values a more-screen menu entry carries: a string resource id for its label, the
 * Activity class it opens, and a drawable resource id for its left icon. Each subclass fills all
 * three in its constructor.
 */
package com.priritra.app769499575441a3e5b9228093c82eba57.model.moremenu;

import android.app.Activity;

/**
 * 更多界面菜单类基类
 */
public abstract class AbsMoreMenu {
	private int nameResId;
	private Class<? extends Activity> clazz;
	private int leftDrawableResId;

	public int getNameResId() {
		return nameResId;
	}

	public void setNameResId(int nameResId) {
		this.nameResId = nameResId;
	}

	public Class<? extends Activity> getClazz() {
		return clazz;
	}

	public void setClazz(Class<? extends Activity> clazz) {
		this.clazz = clazz;
	}

	public int getLeftDrawableResId() {
		return leftDrawableResId;
	}

	public void setLeftDrawableResId(int leftDrawableResId) {
		this.leftDrawableResId = leftDrawableResId;
	}

}
