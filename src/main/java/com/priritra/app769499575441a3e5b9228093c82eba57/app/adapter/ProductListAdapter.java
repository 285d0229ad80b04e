/*
 * Binds Product objects into product_list_item rows. CommonAdapter passes each view listed in TO
 * to setViewValue, which fills the name, description, image, tjImage badge and a formatted price
 * by view id.
 */
package com.priritra.app769499575441a3e5b9228093c82eba57.app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.priritra.app769499575441a3e5b9228093c82eba57.Globals;
import com.priritra.app769499575441a3e5b9228093c82eba57.R;
import com.priritra.app769499575441a3e5b9228093c82eba57.app.base.CommonAdapter;
import com.priritra.app769499575441a3e5b9228093c82eba57.pojo.Product;

/*******************************************************************************
 * 功能描述：产品列表
 ******************************************************************************/
public class ProductListAdapter extends CommonAdapter<Product> {

	private static final int LAYOUT_RES_ID = R.layout.product_list_item;

	private static final int[] TO = { R.id.tjImage, R.id.nameText, R.id.image,
			R.id.descText, R.id.priceText };

	public ProductListAdapter(Context context) {
		super(context, LAYOUT_RES_ID, TO);
	}

	@Override
	protected void setViewValue(View view, Product data) {
		switch (view.getId()) {
		case R.id.nameText:
			simpleSetTextView((TextView) view, data.getProductName());
			break;
		case R.id.descText:
			simpleSetTextView((TextView) view, data.getProductDesc());
			break;
		case R.id.image:
			Globals.imageLoader.displayImage(data.getProductImage(),
					(ImageView) view);
			break;
		case R.id.tjImage:
			String isTj = data.getProductDisTop();
			
			// A missing value is treated like "0", so only a non-null value other than "0" shows
			// the badge.
			if (isTj==null) {
				view.setVisibility(View.INVISIBLE);
			} else if (isTj.equals("0")) {
				view.setVisibility(View.INVISIBLE);
			} else {
				view.setVisibility(View.VISIBLE);
			}
			break;

		case R.id.priceText:
			String price = data.getProductPrice();
			// A null price becomes "" so it can be tested and formatted.
			price = (null == price) ? "" : price;
			// Digits-only prices get the unit string appended, so "120" becomes "120" plus
			// price_unit. A price like "12.5" fails the test and is shown as is. An empty price
			// passes the test, since TextUtils.isDigitsOnly returns true for "", and becomes the
			// unit alone.
			if (TextUtils.isDigitsOnly(price)) {
				price = price + mContext.getString(R.string.price_unit);
			}
			simpleSetTextView((TextView) view,
					mContext.getString(R.string.format_price_text, price));
			break;
		default:
		}
	}
}
