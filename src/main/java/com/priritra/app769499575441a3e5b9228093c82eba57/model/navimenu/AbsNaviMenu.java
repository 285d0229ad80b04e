/*
 * Base for side-navigation entries. Each subclass constructor sets a label resource id, the
 * Fragment class the entry shows, a left icon and a background drawable. A mutable checked flag
 * and a text name are also held, and callers can change them later.
 */
package com.priritra.app769499575441a3e5b9228093c82eba57.model.navimenu;

import android.support.v4.app.Fragment;

/**
 * 侧边栏菜单类基类
 */
public abstract class AbsNaviMenu {
	private int nameResId;
	/**
	 * Plain text label kept beside nameResId. None of the entity constructors set it, so it stays
	 * null until setName is called.
	 */
	private String name;
	private Class<? extends Fragment> clazz;
	private int leftDrawableResId;
	private int bgResId;
	/**
	 * Starts as false in every new entry. Only setChecked changes it.
	 */
	private boolean checked;

	public int getNameResId() {
		return nameResId;
	}

	public void setNameResId(int nameResId) {
		this.nameResId = nameResId;
	}

	public Class<? extends Fragment> getClazz() {
		return clazz;
	}

	public void setClazz(Class<? extends Fragment> clazz) {
		this.clazz = clazz;
	}

	public int getLeftDrawableResId() {
		return leftDrawableResId;
	}

	public void setLeftDrawableResId(int leftDrawableResId) {
		this.leftDrawableResId = leftDrawableResId;
	}

	public boolean isChecked() {
		return checked;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
	}

	public int getBgResId() {
		return bgResId;
	}

	public void setBgResId(int bgResId) {
		this.bgResId = bgResId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

}
