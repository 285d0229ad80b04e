/*
 * Base for screens built on a plain Activity. It implements the toast methods and the common top
 * bar by passing this activity to ScreenHelper, so these screens behave like those built on
 * BaseFragmentActivity. Toasts given a resource id resolve the string first. Dialog id 0 gives the
 * loading progress dialog.
 */
package com.priritra.app769499575441a3e5b9228093c82eba57.app.base;

import android.app.Dialog;
import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import com.priritra.app769499575441a3e5b9228093c82eba57.R;
import com.priritra.app769499575441a3e5b9228093c82eba57.app.activity.ICommonTopBar;

public class BaseActivity extends Activity implements IActivity, ICommonTopBar {

	@Override
	public void showLongToast(int resId) {
		ScreenHelper.toast(this, getString(resId), Toast.LENGTH_LONG);
	}

	@Override
	public void showLongToast(String text) {
		ScreenHelper.toast(this, text, Toast.LENGTH_LONG);
	}

	@Override
	public void showShortToast(int resId) {
		ScreenHelper.toast(this, getString(resId), Toast.LENGTH_SHORT);
	}

	@Override
	public void showShortToast(String text) {
		ScreenHelper.toast(this, text, Toast.LENGTH_SHORT);
	}

	@Override
	public void setTitleTextView(String text) {
		ScreenHelper.setTitle(this, text);
	}

	@Override
	public void setLeftButton(String text, int drawableId, View.OnClickListener listener) {
		// The layout must already hold btn_left, so call this only after setContentView; otherwise
		// ScreenHelper dereferences a null view.
		ScreenHelper.setButton(this, R.id.btn_left, text, drawableId, listener);
	}

	@Override
	public void setRightButton(String text, int drawableId, View.OnClickListener listener) {
		ScreenHelper.setButton(this, R.id.btn_right, text, drawableId, listener);
	}

	@SuppressWarnings("deprecation")
	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = ScreenHelper.createDialog(this, id);
		// A null result means an id other than 0, which is left to the platform's default
		// handling.
		return dialog != null ? dialog : super.onCreateDialog(id);
	}
}
