package com.priritra.app769499575441a3e5b9228093c82eba57.app.product.fragment;

import com.priritra.app769499575441a3e5b9228093c82eba57.app.fragment.MainBaseFragment;

public class ProductTabsFragment extends MainBaseFragment {
}
