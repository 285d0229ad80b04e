/*
 * Declares long and short toast calls, each taking either a string resource id or literal text.
 */
package com.priritra.app769499575441a3e5b9228093c82eba57.app.base;

public interface IActivity {

	public void showLongToast(int resId);

	public void showLongToast(String text);

	public void showShortToast(int resId);

	public void showShortToast(String text);
}
