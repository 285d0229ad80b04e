package com.priritra.app769499575441a3e5b9228093c82eba57.app.base;

import android.support.v4.app.Fragment;

/**
 * Root of the app's fragments: a support Fragment that subclasses type through IFragment.
 */
public abstract class AbsFragment extends Fragment {
}
