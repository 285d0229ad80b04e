/*
 * Callback interface with a single method that receives the new visibility as a boolean.
 */
package com.priritra.app769499575441a3e5b9228093c82eba57.app.fragment;

public interface OnVisibilityChangedListener {

	public void onVisibilityChanged(boolean visible);

}
