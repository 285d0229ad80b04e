/*
 * Robolectric tests of the member flows against the test server: registering with a head image,
 * logging in, editing the account and password, logging out and in again, and the checks that keep
 * a wrong login open or a mismatched registration unsent. answerPhoto plays the picker and crop
 * steps an image button starts. It writes a PNG to the cache, points Gallery.path at it and
 * registers Gallery under the authority "gallery". It then answers request 1 with a URI of that
 * provider and request 2 with the bitmap. logIn and backTo return to the main screen after a login
 * so that its views show the member.
 */
package com.priritra.app769499575441a3e5b9228093c82eba57;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.priritra.app769499575441a3e5b9228093c82eba57.app.more.activity.LoginActivity;
import com.priritra.app769499575441a3e5b9228093c82eba57.app.more.activity.RegisterActivity;
import com.priritra.portal.PortalServer;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

public class MemberTest extends PortalTestBase {

	/** The device's gallery: any photo asked has its "_data" path at path. */
	public static class Gallery extends ContentProvider {
		/**
		 * Static, so it must be set before the provider is queried; all Gallery instances share
		 * it.
		 */
		static String path;

		public boolean onCreate() {
			return true;
		}

		/**
		 * Ignores projection, selection and order: each query gives a one-row cursor whose only
		 * column, "_data", holds path.
		 */
		public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
			MatrixCursor cursor = new MatrixCursor(new String[] { "_data" });
			cursor.addRow(new Object[] { path });
			return cursor;
		}

		public String getType(Uri uri) {
			return null;
		}

		public Uri insert(Uri uri, ContentValues v) {
			return null;
		}

		public int delete(Uri uri, String s, String[] a) {
			return 0;
		}

		public int update(Uri uri, ContentValues v, String s, String[] a) {
			return 0;
		}
	}

	/** Answers the photo picker and then the crop the activity started, as the device's apps would. */
	static void answerPhoto(Activity activity) throws Exception {
		answerPhoto(activity, activity.getString(R.string.upload_image_success));
	}

	/** The same, waiting for the upload's answer as this toast. */
	static void answerPhoto(Activity activity, String toast) throws Exception {
		// 600x400 pixels; PNG is lossless, so the quality of 100 does not change the file.
		Bitmap bitmap = Bitmap.createBitmap(600, 400, Bitmap.Config.ARGB_8888);
		File photo = new File(activity.getCacheDir(), "photo.png");
		try (FileOutputStream out = new FileOutputStream(photo)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		Gallery.path = photo.getPath();
		// Registers Gallery for the authority "gallery", so the picked URI given below resolves to
		// it.
		Robolectric.setupContentProvider(Gallery.class, "gallery");
		ShadowActivity shadow = shadowOf(activity);
		// Order matters: the crop request is started only after the pick result arrives, so it is
		// read second.
		ShadowActivity.IntentForResult pick = shadow.getNextStartedActivityForResult();
		assertEquals(1, pick.requestCode);
		shadow.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://gallery/1")));
		ShadowActivity.IntentForResult crop = shadow.getNextStartedActivityForResult();
		assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
		assertEquals(2, crop.requestCode);
		// The crop answer carries the bitmap itself in the "data" extra.
		shadow.receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra("data", bitmap));
		await(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
	}

	static void type(Activity activity, int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
	}

	static void click(Activity activity, int id) {
		activity.findViewById(id).performClick();
	}

	private static void logIn(Activity main, LoginActivity login, String account, String password) throws Exception {
		type(login, R.id.accountEdit, account);
		type(login, R.id.passwordEdit, password);
		click(login, R.id.loginBtn);
		// The login screen finishes on success; backTo then restarts main so that it shows the
		// member.
		await(login::isFinishing);
		backTo(main);
	}

	/** The main screen shows again, as after the screen it started closed. */
	private static void backTo(Activity main) {
		// Calls main's onStop and then onStart on the same instance, so views looked up earlier,
		// such as memberText, are still the ones shown.
		Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
		instrumentation.callActivityOnStop(main);
		instrumentation.callActivityOnStart(main);
	}

	@Test
	public void registerWithImageLoginChangePasswordLogoutLoginAgain() throws Exception {
		FragmentActivity main = (FragmentActivity) launch(false);
		click(main, R.id.loginRegBtn);
		LoginActivity login = next(main);
		click(login, R.id.registerBtn);
		RegisterActivity register = next(login);
		click(register, R.id.headImage);
		answerPhoto(register);
		type(register, R.id.accountEdit, "newbie");
		type(register, R.id.passwordEdit, "pw1");
		type(register, R.id.repeatEdit, "pw1");
		click(register, R.id.registerBtn);
		await(register::isFinishing);
		// The new member's record on the server: its image address must lie under the server's
		// upload path, which shows the cropped image was uploaded and stored with the member.
		String image = PortalServer.find(server.list("members"), "Account", "newbie").get("AccountUserImage").getAsString();
		assertTrue(image.startsWith(server.url() + "upload/"));

		logIn(main, login, "newbie", "pw1");
		TextView memberText = (TextView) main.findViewById(R.id.memberText);
		assertEquals(View.VISIBLE, memberText.getVisibility());
		assertEquals("newbie", memberText.getText().toString());
		// Login keeps the same image address in the preferences.
		assertEquals(image, Globals.preferencesUtils.getMemberUserImage());

		memberText.performClick();
		Activity info = next(main);
		type(info, R.id.accountEdit, "member2");
		click(info, R.id.saveBtn);
		// The save is awaited through the stored account, because the server's answer comes later.
		await(() -> "member2".equals(Globals.preferencesUtils.getMemberUserAccount()));
		type(info, R.id.oldPasswordEdit, "pw1");
		type(info, R.id.passwordEdit, "pw2");
		type(info, R.id.repeatEdit, "pw2");
		click(info, R.id.modifyPasswordBtn);
		await(() -> "密码修改成功".equals(ShadowToast.getTextOfLatestToast()));
		// Closing info and restarting main refreshes memberText with the new account.
		info.finish();
		backTo(main);
		assertEquals("member2", memberText.getText().toString());

		click(main, R.id.logoutButton);
		// No wait is needed: the stored login flag is already cleared when the click returns.
		assertFalse(Globals.preferencesUtils.isMemberUserLogin());
		assertEquals(View.VISIBLE, main.findViewById(R.id.loginRegBtn).getVisibility());
		click(main, R.id.loginRegBtn);
		// A login with the new account and password shows that both changes reached the server.
		logIn(main, next(main), "member2", "pw2");
		assertTrue(Globals.preferencesUtils.isMemberUserLogin());
		assertEquals("member2", memberText.getText().toString());
	}

	@Test
	public void emptyFieldOrWrongPasswordKeepsTheLoginOpen() throws Exception {
		// Built alone with a Robolectric controller, without the main screen.
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		type(login, R.id.accountEdit, "demo");
		click(login, R.id.loginBtn);
		assertEquals(login.getString(R.string.please_input_account_password), ShadowToast.getTextOfLatestToast());
		type(login, R.id.passwordEdit, "654321");
		click(login, R.id.loginBtn);
		// The server's refusal comes later, so the toast is awaited; the screen stays open and no
		// login is stored.
		await(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(login.isFinishing());
		assertFalse(Globals.preferencesUtils.isMemberUserLogin());
	}

	@Test
	public void differingPasswordsAreNotSent() {
		RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
		type(register, R.id.accountEdit, "newbie");
		type(register, R.id.passwordEdit, "pw1");
		type(register, R.id.repeatEdit, "pw2");
		click(register, R.id.registerBtn);
		assertEquals(register.getString(R.string.password_not_same), ShadowToast.getTextOfLatestToast());
		// The server still holds a single member record, so the registration was not sent.
		assertEquals(1, server.list("members").size());
	}
}
