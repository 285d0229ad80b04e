/*
 * Adds a product for the logged-in member. Tapping the image starts photo selection with request
 * code 1; onActivityResult passes the result to UploadImage with the product image upload kind and
 * the productImage view. The add button checks the name, sends name, price, description and image
 * URL under the member's account id, and closes the screen in the handler's onOk.
 */
package com.priritra.app769499575441a3e5b9228093c82eba57.app.more.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.priritra.app769499575441a3e5b9228093c82eba57.Constants;
import com.priritra.app769499575441a3e5b9228093c82eba57.Globals;
import com.priritra.app769499575441a3e5b9228093c82eba57.R;
import com.priritra.app769499575441a3e5b9228093c82eba57.app.ActivityJumper;
import com.priritra.app769499575441a3e5b9228093c82eba57.app.base.BaseActivity;
import com.priritra.app769499575441a3e5b9228093c82eba57.net.AppModelHttpClient;
import com.priritra.app769499575441a3e5b9228093c82eba57.util.UploadImage;

import org.json.JSONObject;

/**
 * Adds a product of the logged-in member: name, price, description and a photo (tap to pick,
 * crop and upload); the screen closes on success.
 */
public class AddProductActivity extends BaseActivity implements View.OnClickListener {

	private UploadImage uploadImage;
	private ImageView productImage;
	private EditText productNameEdit;
	private EditText productPriceEdit;
	private EditText productDescEdit;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_add_product);
		setTitleTextView(getString(R.string.addProduct));
		// Back shares this activity's listener; onClick's btn_left case closes the screen.
		setLeftButton(getString(R.string.back), 0, this);
		uploadImage = new UploadImage(this);
		productImage = (ImageView) findViewById(R.id.productImage);
		productImage.setOnClickListener(this);
		productNameEdit = (EditText) findViewById(R.id.productNameEdit);
		productPriceEdit = (EditText) findViewById(R.id.productPriceEdit);
		productDescEdit = (EditText) findViewById(R.id.productDescEdit);
		findViewById(R.id.addBtn).setOnClickListener(this);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		uploadImage.onActivityResult(requestCode, resultCode, data,
				Constants.APP_ACCOUNT_PRODUCT_IMAGE_UPLOAD, productImage);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_left:
			finish();
			break;
		case R.id.productImage:
			ActivityJumper.jumpToSelectPhoto(this, 1);
			break;
		case R.id.addBtn:
			String name = productNameEdit.getText().toString().trim();
			// This is null when no image has been uploaded; an empty string is sent in that case.
			String image = uploadImage.getImageUrl();
			// Only the name is required; price and description are sent untrimmed and may be
			// empty.
			if (name.length() == 0) {
				showShortToast(R.string.product_name_hint);
			} else {
				AppModelHttpClient.addProduct(Globals.preferencesUtils.getMemberUserAccountId(), name,
						productPriceEdit.getText().toString(), productDescEdit.getText().toString(),
						image == null ? "" : image, new MemberRequestHandler(this) {
							@Override
							protected void onOk(JSONObject json) {
								// The screen stays open after a refused add, so the input is kept
								// for a retry.
								finish();
							}
						});
			}
			break;
		}
	}
}
