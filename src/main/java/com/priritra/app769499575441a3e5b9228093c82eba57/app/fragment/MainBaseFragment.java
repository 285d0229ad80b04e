/*
 * Gives fragments hosted by MainActivity a typed accessor to their host by casting the attached
 * activity, so subclasses can call MainActivity callbacks directly.
 */
package com.priritra.app769499575441a3e5b9228093c82eba57.app.fragment;

import com.priritra.app769499575441a3e5b9228093c82eba57.app.activity.MainActivity;
import com.priritra.app769499575441a3e5b9228093c82eba57.app.base.AbsFragment;
import com.priritra.app769499575441a3e5b9228093c82eba57.app.base.IFragment;

public class MainBaseFragment extends AbsFragment implements IFragment<MainActivity> {

	@Override
	public final MainActivity getRealActivity() {
		return (MainActivity) getActivity();
	}

}
