/*
 * Builds, in code, a vertical pair of an EditText and a counter TextView. One maximum, read from
 * the android maxLength attribute, feeds both a LengthFilter that cuts off longer input and the
 * counter's denominator. A text watcher refreshes the counter after every change, setText
 * included, so typed and set text are counted alike.
 */
package com.priritra.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.priritra.app769499575441a3e5b9228093c82eba57.app.activity.SimpleTextWatcher;

/**
 * A text box that takes at most android:maxLength characters (200 when not set) and shows how
 * many are used.
 */
public class LimitedEditText extends LinearLayout {

	private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

	private final EditText mEditText;
	private final TextView mCountText;
	private final int mMaxLength;

	public LimitedEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		// The default 200 is used when the attribute is absent or the view is built without
		// attributes. For example, maxLength="50" gives a filter of 50 and a counter starting at
		// 0/50.
		mMaxLength = attrs == null ? 200 : attrs.getAttributeIntValue(ANDROID_NS, "maxLength", 200);
		mEditText = new EditText(context);
		mEditText.setMinLines(3);
		mEditText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(mMaxLength) });
		mEditText.addTextChangedListener(new SimpleTextWatcher() {
			@Override
			public void afterTextChanged(Editable s) {
				showCount(s.length());
			}
		});
		addView(mEditText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		mCountText = new TextView(context);
		addView(mCountText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		// Sets the first 0/max text, since the watcher only runs on a later change.
		showCount(0);
	}

	public String getText() {
		return mEditText.getText().toString();
	}

	public void setText(CharSequence text) {
		mEditText.setText(text);
	}

	private void showCount(int length) {
		// For example, with a maximum of 200 and 12 characters typed, this shows 12/200.
		mCountText.setText(length + "/" + mMaxLength);
	}
}
