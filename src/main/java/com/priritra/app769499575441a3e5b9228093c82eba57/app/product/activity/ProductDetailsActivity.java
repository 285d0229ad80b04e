package com.priritra.app769499575441a3e5b9228093c82eba57.app.product.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.priritra.app769499575441a3e5b9228093c82eba57.Globals;
import com.priritra.app769499575441a3e5b9228093c82eba57.R;
import com.priritra.app769499575441a3e5b9228093c82eba57.app.ActivityJumper;
import com.priritra.app769499575441a3e5b9228093c82eba57.app.activity.GestureDetectorActivity;
import com.priritra.app769499575441a3e5b9228093c82eba57.net.AppModelHttpClient;
import com.priritra.app769499575441a3e5b9228093c82eba57.net.respHandler.SimpleJsonHttpResponseHandler;
import com.priritra.app769499575441a3e5b9228093c82eba57.pojo.Product;
import com.priritra.app769499575441a3e5b9228093c82eba57.util.CommonUtils;

import org.json.JSONObject;

/**
 * The product of "productId": image, name, price and description, and a button to its comments.
 */
public class ProductDetailsActivity extends GestureDetectorActivity implements View.OnClickListener {

	private String productId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_product_details);
		setTitleTextView(getString(R.string.product_details));
		setLeftButton(getString(R.string.back), 0, this);
		findViewById(R.id.commentBtn).setOnClickListener(this);
		productId = getIntent().getStringExtra("productId");
		AppModelHttpClient.getProductDetails(productId, detailsHandler);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.commentBtn) {
			ActivityJumper.jumpToProductCommentActivity(this, productId);
		} else {
			finish();
		}
	}

	private void show(Product product) {
		((TextView) findViewById(R.id.nameText)).setText(product.getProductName());
		((TextView) findViewById(R.id.descText)).setText(product.getProductDesc());
		// As ProductListAdapter shows it: a price of digits only gets the unit.
		String price = product.getProductPrice() == null ? "" : product.getProductPrice();
		if (TextUtils.isDigitsOnly(price)) {
			price = price + getString(R.string.price_unit);
		}
		((TextView) findViewById(R.id.priceText)).setText(getString(R.string.format_price_text, price));
		CommonUtils.setImageView(this, (ImageView) findViewById(R.id.image),
				product.getProductImage(), CommonUtils.getDefaultDrawableId());
	}

	private final SimpleJsonHttpResponseHandler detailsHandler = new SimpleJsonHttpResponseHandler() {

		@Override
		public void onSuccess(JSONObject response) {
			if (!response.optString("status").equals("0")) {
				showShortToast(response.optString("message"));
				return;
			}
			show(Globals.gson.fromJson(response.optString("data"), Product.class));
		}

		@Override
		public void onFailure(Throwable error, String content) {
			showShortToast(R.string.request_product_fail);
		}
	};
}
