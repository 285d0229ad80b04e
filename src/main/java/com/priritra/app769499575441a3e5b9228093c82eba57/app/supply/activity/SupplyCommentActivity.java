package com.priritra.app769499575441a3e5b9228093c82eba57.app.supply.activity;

import com.priritra.app769499575441a3e5b9228093c82eba57.app.base.BaseActivity;

public class SupplyCommentActivity extends BaseActivity {
}
