/*
 * Collects an account, a password and its repeat, and a head image. Tapping the image starts the
 * photo picker. The result returns through onActivityResult to UploadImage, together with the
 * APP_REG_ACCOUNT_IMAGE_UPLOAD constant and headImage. On register, the inputs are checked, then
 * AppModelHttpClient.register sends them with the URL UploadImage holds at that moment.
 * MemberRequestHandler handles the dialog and the message, and only status "0" finishes the
 * screen.
 */
package com.priritra.app769499575441a3e5b9228093c82eba57.app.more.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.priritra.app769499575441a3e5b9228093c82eba57.Constants;
import com.priritra.app769499575441a3e5b9228093c82eba57.R;
import com.priritra.app769499575441a3e5b9228093c82eba57.app.ActivityJumper;
import com.priritra.app769499575441a3e5b9228093c82eba57.app.base.BaseActivity;
import com.priritra.app769499575441a3e5b9228093c82eba57.net.AppModelHttpClient;
import com.priritra.app769499575441a3e5b9228093c82eba57.util.UploadImage;

import org.json.JSONObject;

/**
 * Registers a member: account, password twice and a head image (tap to pick, crop and upload);
 * the screen closes on success, back to the login.
 */
public class RegisterActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Created once in onCreate and kept for the activity, so the image state from picking is still
	 * there when register is tapped.
	 */
	private UploadImage uploadImage;
	private ImageView headImage;
	private EditText accountEdit;
	private EditText passwordEdit;
	private EditText repeatEdit;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register);
		setTitleTextView(getString(R.string.register));
		setLeftButton(getString(R.string.back), 0, this);
		uploadImage = new UploadImage(this);
		headImage = (ImageView) findViewById(R.id.headImage);
		headImage.setOnClickListener(this);
		accountEdit = (EditText) findViewById(R.id.accountEdit);
		passwordEdit = (EditText) findViewById(R.id.passwordEdit);
		repeatEdit = (EditText) findViewById(R.id.repeatEdit);
		findViewById(R.id.registerBtn).setOnClickListener(this);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Every result is handed to uploadImage with its request code, and super is not called.
		uploadImage.onActivityResult(requestCode, resultCode, data,
				Constants.APP_REG_ACCOUNT_IMAGE_UPLOAD, headImage);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_left:
			finish();
			break;
		case R.id.headImage:
			// The picker's result comes back through onActivityResult above.
			ActivityJumper.jumpToSelectPhoto(this, 1);
			break;
		case R.id.registerBtn:
			String account = accountEdit.getText().toString().trim();
			// The password is not trimmed, and the repeat is compared exactly, so "abc" against
			// "abc " fails with password_not_same.
			String password = passwordEdit.getText().toString();
			// Emptiness is checked first, so an empty password gets the account/password toast,
			// not the mismatch toast.
			if (account.length() == 0 || password.length() == 0) {
				showShortToast(R.string.please_input_account_password);
			} else if (!password.equals(repeatEdit.getText().toString())) {
				showShortToast(R.string.password_not_same);
			} else {
				// The image URL is read at tap time, so it is whatever the last handled picker
				// result left in uploadImage.
				AppModelHttpClient.register(account, password, uploadImage.getImageUrl(),
						new MemberRequestHandler(this) {
							@Override
							protected void onOk(JSONObject json) {
								// Nothing is stored on success. The screen only closes, returning
								// to the activity beneath it.
								finish();
							}
						});
			}
			break;
		}
	}
}
