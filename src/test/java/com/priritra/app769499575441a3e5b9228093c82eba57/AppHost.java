/*
 * Boots the app the way a launcher would and records what the first screen after loading shows. It
 * records the first launch beforehand, then builds the launcher activity, waits until
 * Globals.companyLogo is set and lets time pass to follow the loading screen to the next activity.
 * After a pause for images, it prints every shown, non-empty text in the view tree, depth-first,
 * and draws the decor view into a PNG.
 */
package com.priritra.app769499575441a3e5b9228093c82eba57;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.priritra.app769499575441a3e5b9228093c82eba57.util.CommonUtils;

import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's host (mvn -B test -Dtest=AppHost): the app from the manifest's launcher against the
 * stand-in, a later launch; prints the screen after loading and its texts, saves target/screen.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppHost extends PortalTestBase {

	@Test
	public void run() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		// The result is dropped: the call only records the launch, so the app then sees a later
		// launch.
		CommonUtils.checkFirstLaunch(app);
		Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Activity loading = Robolectric.buildActivity(
				Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class), launcher).setup().get();
		await(() -> Globals.companyLogo != null);
		pass(3000);
		Activity screen = next(loading);
		Thread.sleep(2000); // for the screen's images
		pass(100);
		System.out.println("after loading: " + screen.getClass().getName());
		View decor = screen.getWindow().getDecorView();
		print(decor);
		// The decor view must already be laid out, because createBitmap throws on a zero width or
		// height.
		Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
		decor.draw(new Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}

	/**
	 * Recursive depth-first walk. isShown leaves out text under hidden parents, and the loop
	 * condition checks the type before the cast, so a plain view only prints itself.
	 */
	private static void print(View view) {
		if (view instanceof TextView && view.isShown() && ((TextView) view).length() > 0) {
			System.out.println("  " + ((TextView) view).getText());
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			print(((ViewGroup) view).getChildAt(i));
		}
	}
}
