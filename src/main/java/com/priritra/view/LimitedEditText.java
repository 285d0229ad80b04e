package com.priritra.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A text box that takes at most android:maxLength characters (200 when not set) and shows how
 * many are used.
 */
public class LimitedEditText extends LinearLayout implements TextWatcher {

	private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

	private final EditText mEditText;
	private final TextView mCountText;
	private final int mMaxLength;

	public LimitedEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		mMaxLength = attrs == null ? 200 : attrs.getAttributeIntValue(ANDROID_NS, "maxLength", 200);
		mEditText = new EditText(context);
		mEditText.setMinLines(3);
		mEditText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(mMaxLength) });
		mEditText.addTextChangedListener(this);
		addView(mEditText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		mCountText = new TextView(context);
		addView(mCountText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		afterTextChanged(mEditText.getText());
	}

	public String getText() {
		return mEditText.getText().toString();
	}

	public void setText(CharSequence text) {
		mEditText.setText(text);
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		mCountText.setText(s.length() + "/" + mMaxLength);
	}
}
