package com.priritra.app769499575441a3e5b9228093c82eba57.app.base;

/**
 * Narrows getActivity to BaseFragmentActivity by a cast, so it returns null while detached and
 * throws ClassCastException under another host type.
 */
public class BaseFragment extends AbsFragment implements IFragment<BaseFragmentActivity> {

	@Override
	public final BaseFragmentActivity getRealActivity() {
	    return (BaseFragmentActivity) getActivity();
	}
}
