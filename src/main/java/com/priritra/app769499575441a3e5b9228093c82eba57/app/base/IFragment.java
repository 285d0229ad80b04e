/*
 * Lets a fragment return its host activity typed as the FragmentActivity subclass T.
 */
package com.priritra.app769499575441a3e5b9228093c82eba57.app.base;

import android.support.v4.app.FragmentActivity;

public interface IFragment<T extends FragmentActivity> {
	public T getRealActivity();
}
