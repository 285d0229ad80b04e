/*
 * Fills ButtonDetailsActivity for one product. The constructor sets the title and button texts,
 * and request asks for the product of the "productId" extra. onData parses the JSON string into a
 * Product and passes show the image, name, description and a price string. The button opens the
 * comment screen for the same id.
 */
package com.priritra.app769499575441a3e5b9228093c82eba57.app.product.activity;

import android.text.TextUtils;
import android.view.View;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.priritra.app769499575441a3e5b9228093c82eba57.Globals;
import com.priritra.app769499575441a3e5b9228093c82eba57.R;
import com.priritra.app769499575441a3e5b9228093c82eba57.app.ActivityJumper;
import com.priritra.app769499575441a3e5b9228093c82eba57.app.activity.ButtonDetailsActivity;
import com.priritra.app769499575441a3e5b9228093c82eba57.net.AppModelHttpClient;
import com.priritra.app769499575441a3e5b9228093c82eba57.pojo.Product;
import com.priritra.app769499575441a3e5b9228093c82eba57.util.CommonUtils;

/**
 * The product of "productId": image, name, price and description, and a button to its comments.
 */
public class ProductDetailsActivity extends ButtonDetailsActivity {

	public ProductDetailsActivity() {
		super(R.string.product_details, R.string.comment);
	}

	@Override
	protected void request(AsyncHttpResponseHandler h) {
		AppModelHttpClient.getProductDetails(getIntent().getStringExtra("productId"), h);
	}

	@Override
	protected void onData(String data) {
		Product product = Globals.gson.fromJson(data, Product.class);
		// As ProductListAdapter shows it: a price of digits only gets the unit.
		String price = product.getProductPrice() == null ? "" : product.getProductPrice();
		// e.g. "12" becomes "12" plus the unit, while "12.5" or "Call us" is shown as given, since
		// '.' and letters are not digits.
		if (TextUtils.isDigitsOnly(price)) {
			price = price + getString(R.string.price_unit);
		}
		// Unlike the news body, the description is passed as plain text, not through
		// Html.fromHtml.
		show(product.getProductImage(), CommonUtils.getDefaultDrawableId(), product.getProductName(),
				product.getProductDesc(), R.string.format_price_text, price);
	}

	@Override
	public void onClick(View v) {
		// Taken from the intent, so it works before the details arrive.
		ActivityJumper.jumpToProductCommentActivity(this, getIntent().getStringExtra("productId"));
	}
}
