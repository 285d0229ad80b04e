/*
 * Binds Supply objects into supply_list_item rows, filling only a title view and a content view.
 * CommonAdapter looks up the two ids in TO and calls setViewValue for each of them.
 */
package com.priritra.app769499575441a3e5b9228093c82eba57.app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.priritra.app769499575441a3e5b9228093c82eba57.R;
import com.priritra.app769499575441a3e5b9228093c82eba57.app.base.CommonAdapter;
import com.priritra.app769499575441a3e5b9228093c82eba57.pojo.Supply;

/*******************************************************************************
 * 功能描述：供求信息
 ******************************************************************************/
public class SupplyListAdapter extends CommonAdapter<Supply> {

	private static final int LAYOUT_RES_ID = R.layout.supply_list_item;

	/**
	 * Only these two views are bound; any other view in the layout keeps whatever the layout gives
	 * it.
	 */
	private static final int[] TO = { R.id.nameText, R.id.descText };

	public SupplyListAdapter(Context context) {
		super(context, LAYOUT_RES_ID, TO);
	}

	@Override
	protected void setViewValue(View view, Supply data) {
		switch (view.getId()) {
		case R.id.nameText:
			simpleSetTextView((TextView) view, data.getsMessageTitle());
			break;
		case R.id.descText:
			simpleSetTextView((TextView) view, data.getsMessageContent());
			break;
		default:
			break;
		}
	}
}
