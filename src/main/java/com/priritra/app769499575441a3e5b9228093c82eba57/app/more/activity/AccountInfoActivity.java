/*
 * Edits the logged-in member's account name, head image and password. The form starts from the
 * account and image held in PreferencesUtils. Tapping the head image opens photo selection with
 * request code 1; the result goes to UploadImage together with the account image upload kind and
 * the headImage view. Saving sends the account id, new account and image, and writes them back to
 * the preferences only in the handler's onOk. A password change is checked locally, sent, and
 * clears the three fields on onOk.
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
import com.priritra.app769499575441a3e5b9228093c82eba57.util.PreferencesUtils;
import com.priritra.app769499575441a3e5b9228093c82eba57.util.UploadImage;

import org.json.JSONObject;

/**
 * The member's account and head image, changed and kept in PreferencesUtils, and the password.
 */
public class AccountInfoActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * The app-wide PreferencesUtils instance; the screen reads from it and writes to it.
	 */
	private final PreferencesUtils preferences = Globals.preferencesUtils;
	private UploadImage uploadImage;
	private ImageView headImage;
	private EditText accountEdit;
	private EditText oldPasswordEdit;
	private EditText passwordEdit;
	private EditText repeatEdit;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_account_info);
		setTitleTextView(getString(R.string.account_info));
		// The back button shares this activity's listener, so onClick's btn_left case is the one
		// that closes the screen.
		setLeftButton(getString(R.string.back), 0, this);
		uploadImage = new UploadImage(this);
		headImage = (ImageView) findViewById(R.id.headImage);
		headImage.setOnClickListener(this);
		Globals.imageLoader.displayImage(preferences.getMemberUserImage(), headImage);
		accountEdit = (EditText) findViewById(R.id.accountEdit);
		accountEdit.setText(preferences.getMemberUserAccount());
		oldPasswordEdit = (EditText) findViewById(R.id.oldPasswordEdit);
		passwordEdit = (EditText) findViewById(R.id.passwordEdit);
		repeatEdit = (EditText) findViewById(R.id.repeatEdit);
		findViewById(R.id.saveBtn).setOnClickListener(this);
		findViewById(R.id.modifyPasswordBtn).setOnClickListener(this);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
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
			// Request code 1; the result returns through onActivityResult to uploadImage.
			ActivityJumper.jumpToSelectPhoto(this, 1);
			break;
		case R.id.saveBtn:
			modifyAccount();
			break;
		case R.id.modifyPasswordBtn:
			modifyPassword();
			break;
		}
	}

	private void modifyAccount() {
		final String account = accountEdit.getText().toString().trim();
		// Without a new upload the member keeps the current image.
		final String image = uploadImage.getImageUrl() != null ? uploadImage.getImageUrl()
				: preferences.getMemberUserImage();
		// Only the account name is required; the image always has a value taken from the upload or
		// from the preferences.
		if (account.length() == 0) {
			showShortToast(R.string.please_input_account);
			return;
		}
		AppModelHttpClient.modifyAccount(preferences.getMemberUserAccountId(), account, image,
				new MemberRequestHandler(this) {
					@Override
					protected void onOk(JSONObject json) {
						// The preferences change only after the server accepts the save, so a
						// failed save keeps the stored account and image.
						preferences.setMemberUserAccount(account);
						preferences.setMemberUserImage(image);
					}
				});
	}

	private void modifyPassword() {
		String oldPassword = oldPasswordEdit.getText().toString();
		String password = passwordEdit.getText().toString();
		// Passwords are not trimmed, unlike the account, so spaces count as characters.
		if (oldPassword.length() == 0 || password.length() == 0) {
			showShortToast(R.string.please_input_password);
		} else if (!password.equals(repeatEdit.getText().toString())) {
			showShortToast(R.string.password_not_same);
		} else {
			AppModelHttpClient.modifyPassword(preferences.getMemberUserAccountId(), oldPassword,
					password, new MemberRequestHandler(this) {
						@Override
						protected void onOk(JSONObject json) {
							// The fields are cleared only on success, so after a refusal the user
							// can correct and resend.
							oldPasswordEdit.setText("");
							passwordEdit.setText("");
							repeatEdit.setText("");
						}
					});
		}
	}
}
