package com.priritra.app769499575441a3e5b9228093c82eba57;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.priritra.app769499575441a3e5b9228093c82eba57.app.activity.LoadingActivity;
import com.priritra.app769499575441a3e5b9228093c82eba57.util.CommonUtils;
import com.priritra.portal.PortalServer;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * Runs the app against the stand-in portal server, started in-process on a free port.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class PortalTestBase {

	protected PortalServer server;

	@Before
	public void startPortal() throws Exception {
		server = new PortalServer(0);
		server.start();
		System.setProperty("portal.url", server.url());
		// Statics outlive a test in Robolectric's sandbox; a launch starts them afresh.
		Globals.bottomAd = null;
		Globals.companyLogo = null;
		Globals.newsAdList.clear();
		Globals.weiboAdList.clear();
		Globals.companyAdList.clear();
		Globals.productAdList.clear();
		Globals.supplyAdList.clear();
	}

	@After
	public void stopPortal() {
		server.stop();
		System.clearProperty("portal.url");
	}

	/** Runs the main looper until done holds; async-http answers on it after a thread hop. */
	protected static void await(BooleanSupplier done) throws InterruptedException {
		long deadline = System.currentTimeMillis() + 15000;
		while (!done.getAsBoolean()) {
			if (System.currentTimeMillis() > deadline) {
				throw new AssertionError("timed out");
			}
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
	}

	/** Lets the main looper's clock run on, for timers and delayed posts. */
	protected static void pass(long millis) {
		ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
	}

	/**
	 * Starts the app from its launcher screen, lets the index arrive and the timer pass, and
	 * returns the screen that follows. firstLaunch false makes it a later launch.
	 */
	protected Activity launch(boolean firstLaunch) throws InterruptedException {
		if (!firstLaunch) {
			CommonUtils.checkFirstLaunch(RuntimeEnvironment.getApplication());
		}
		Activity loading = Robolectric.buildActivity(LoadingActivity.class).setup().get();
		await(() -> Globals.companyLogo != null);
		pass(3000);
		return next(loading);
	}

	/** The controller of the activity that next built last, for configuration changes. */
	protected static ActivityController<?> built;

	/** Builds the activity that from started last, from its intent. */
	@SuppressWarnings("unchecked")
	protected static <T extends Activity> T next(Activity from) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertNotNull("no activity started", intent);
		try {
			Class<T> c = (Class<T>) Class.forName(intent.getComponent().getClassName());
			built = Robolectric.buildActivity(c, intent).setup();
			return (T) built.get();
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}
}
