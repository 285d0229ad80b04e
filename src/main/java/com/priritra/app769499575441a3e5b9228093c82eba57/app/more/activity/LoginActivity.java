/*
 * Takes an account and password, refuses the request when either is empty, and otherwise sends
 * them through AppModelHttpClient.login with a MemberRequestHandler. That handler owns the dialog
 * and the server's message toast, and calls onOk only for status "0". onOk copies the member's
 * fields from the response into the shared Globals.preferencesUtils, sets the logged-in flag, and
 * finishes the screen. The register button opens the register screen, and the back button finishes
 * this one.
 */
package com.priritra.app769499575441a3e5b9228093c82eba57.app.more.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.priritra.app769499575441a3e5b9228093c82eba57.Globals;
import com.priritra.app769499575441a3e5b9228093c82eba57.R;
import com.priritra.app769499575441a3e5b9228093c82eba57.app.ActivityJumper;
import com.priritra.app769499575441a3e5b9228093c82eba57.app.base.BaseActivity;
import com.priritra.app769499575441a3e5b9228093c82eba57.net.AppModelHttpClient;
import com.priritra.app769499575441a3e5b9228093c82eba57.util.PreferencesUtils;

import org.json.JSONObject;

/**
 * Logs a member in: the member's fields are kept in PreferencesUtils and the screen closes.
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Bound once in onCreate and read again on each login tap.
	 */
	private EditText accountEdit;
	private EditText passwordEdit;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
		setTitleTextView(getString(R.string.login));
		// Passing this as the listener sends the left button's R.id.btn_left clicks through
		// onClick below.
		setLeftButton(getString(R.string.back), 0, this);
		accountEdit = (EditText) findViewById(R.id.accountEdit);
		passwordEdit = (EditText) findViewById(R.id.passwordEdit);
		findViewById(R.id.loginBtn).setOnClickListener(this);
		findViewById(R.id.registerBtn).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_left:
			finish();
			break;
		case R.id.registerBtn:
			ActivityJumper.jumpToRegisterActivity(this);
			break;
		case R.id.loginBtn:
			// The account is trimmed but the password is not, so spaces in a password count: "  "
			// passes the empty check below.
			String account = accountEdit.getText().toString().trim();
			String password = passwordEdit.getText().toString();
			// If either field is empty, a toast is shown and no request is sent.
			if (account.length() == 0 || password.length() == 0) {
				showShortToast(R.string.please_input_account_password);
			} else {
				AppModelHttpClient.login(account, password, new MemberRequestHandler(this) {
					@Override
					protected void onOk(JSONObject json) {
						// The member's fields come from the "data" object. A field missing from it
						// gives optString's empty string.
						JSONObject member = json.optJSONObject("data");
						PreferencesUtils preferences = Globals.preferencesUtils;
						preferences.setMemberUserAccount(member.optString("Account"));
						preferences.setMemberUserAccountId(member.optString("AccountId"));
						preferences.setMemberUserImage(member.optString("AccountUserImage"));
						// The logged-in flag is set after the three member fields, just before the
						// screen closes.
						preferences.setMemberUserLogin(true);
						finish();
					}
				});
			}
			break;
		}
	}
}
