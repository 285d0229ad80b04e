/*
 * Keeps the portal id and the member's login details in one private preferences file, behind a
 * cached instance with a getter and a setter for each value. Every setter commits synchronously,
 * so the value is stored before the call returns. Every string getter answers "" when nothing is
 * stored, and the login flag answers false.
 */
package com.priritra.app769499575441a3e5b9228093c82eba57.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The portal id and the logged-in member, kept in shared preferences.
 */
public final class PreferencesUtils {

	private static final String NAME = "app_prefs";
	private static final String KEY_APP_USER_ID = "appUserId";
	private static final String KEY_MEMBER_LOGIN = "memberUserLogin";
	private static final String KEY_MEMBER_ACCOUNT = "memberUserAccount";
	private static final String KEY_MEMBER_ACCOUNT_ID = "memberUserAccountId";
	private static final String KEY_MEMBER_IMAGE = "memberUserImage";

	private static PreferencesUtils instance;

	private final Context appContext;
	private final SharedPreferences prefs;

	private PreferencesUtils(Context appContext) {
		this.appContext = appContext;
		prefs = appContext.getSharedPreferences(NAME, Context.MODE_PRIVATE);
	}

	/** One instance per application. */
	public static synchronized PreferencesUtils getInstance(Context context) {
		// Only the application context is kept, so holding the instance in a static field doesn't
		// keep the asking activity alive.
		Context appContext = context.getApplicationContext();
		// The instance is rebuilt when a different application context arrives, so it never reads
		// preferences through a context other than the caller's application.
		if (instance == null || instance.appContext != appContext) {
			instance = new PreferencesUtils(appContext);
		}
		return instance;
	}

	private void put(String key, String value) {
		// commit writes on the calling thread and its boolean result is dropped. A null value
		// removes the key, after which the getters answer "" again.
		prefs.edit().putString(key, value).commit();
	}

	/** "" until an id has been stored. */
	public String getAppUserId() {
		return prefs.getString(KEY_APP_USER_ID, "");
	}

	public void setAppUserId(String id) {
		put(KEY_APP_USER_ID, id);
	}

	public boolean isMemberUserLogin() {
		return prefs.getBoolean(KEY_MEMBER_LOGIN, false);
	}

	public void setMemberUserLogin(boolean login) {
		prefs.edit().putBoolean(KEY_MEMBER_LOGIN, login).commit();
	}

	public String getMemberUserAccount() {
		return prefs.getString(KEY_MEMBER_ACCOUNT, "");
	}

	public void setMemberUserAccount(String account) {
		put(KEY_MEMBER_ACCOUNT, account);
	}

	public String getMemberUserAccountId() {
		return prefs.getString(KEY_MEMBER_ACCOUNT_ID, "");
	}

	public void setMemberUserAccountId(String accountId) {
		put(KEY_MEMBER_ACCOUNT_ID, accountId);
	}

	public String getMemberUserImage() {
		return prefs.getString(KEY_MEMBER_IMAGE, "");
	}

	public void setMemberUserImage(String image) {
		put(KEY_MEMBER_IMAGE, image);
	}
}
