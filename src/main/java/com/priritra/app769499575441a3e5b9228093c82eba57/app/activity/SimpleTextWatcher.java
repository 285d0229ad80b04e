package com.priritra.app769499575441a3e5b9228093c82eba57.app.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * A TextWatcher whose three methods do nothing, so a subclass overrides only the one it needs.
 */
public abstract class SimpleTextWatcher implements TextWatcher {

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
	}
}
