/*
 * Contract for a top bar where callers set the title and the left and right buttons' text,
 * drawable resource and click listener.
 */
package com.priritra.app769499575441a3e5b9228093c82eba57.app.activity;

import android.view.View;

public interface ICommonTopBar {

	void setTitleTextView(String text);

	void setLeftButton(String text, int drawableId,
			View.OnClickListener listener);

	void setRightButton(String text, int drawableId,
			View.OnClickListener listener);

}
