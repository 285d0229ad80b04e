package com.priritra.app769499575441a3e5b9228093c82eba57.app.weibo.fragment;

import com.priritra.app769499575441a3e5b9228093c82eba57.app.fragment.MainBaseFragment;

public class WeiboFragment extends MainBaseFragment {
}
