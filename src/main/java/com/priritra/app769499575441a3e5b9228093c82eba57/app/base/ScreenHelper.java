package com.priritra.app769499575441a3e5b9228093c82eba57.app.base;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.priritra.app769499575441a3e5b9228093c82eba57.R;

/**
 * What BaseActivity and BaseFragmentActivity share: toasts, the common top bar and the progress
 * dialog that showDialog(0) opens.
 */
final class ScreenHelper {

	static void toast(Activity activity, CharSequence text, int duration) {
		Toast.makeText(activity, text, duration).show();
	}

	static void setTitle(Activity activity, String text) {
		((TextView) activity.findViewById(R.id.tv_title)).setText(text);
	}

	/**
	 * Shows the bar button with its text and left drawable (0 for none) and sets its listener.
	 */
	static void setButton(Activity activity, int id, String text, int drawableId,
			View.OnClickListener listener) {
		Button button = (Button) activity.findViewById(id);
		button.setVisibility(View.VISIBLE);
		button.setText(text);
		button.setCompoundDrawablesWithIntrinsicBounds(drawableId, 0, 0, 0);
		button.setOnClickListener(listener);
	}

	/**
	 * Dialog 0 is the progress dialog; other ids have none.
	 */
	static Dialog createDialog(Activity activity, int id) {
		if (id != 0) {
			return null;
		}
		ProgressDialog dialog = new ProgressDialog(activity);
		dialog.setMessage(activity.getString(R.string.loading));
		return dialog;
	}
}
