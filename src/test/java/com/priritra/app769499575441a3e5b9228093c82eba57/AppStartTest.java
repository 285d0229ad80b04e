/*
 * Checks, under Robolectric, that creating the application fills the shared globals and stores the
 * portal id. It also checks that the loading activity shows its drawable as the content
 * background.
 */
package com.priritra.app769499575441a3e5b9228093c82eba57;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.Drawable;

import com.priritra.app769499575441a3e5b9228093c82eba57.app.AppModel2Application;
import com.priritra.app769499575441a3e5b9228093c82eba57.app.activity.LoadingActivity;
import com.priritra.app769499575441a3e5b9228093c82eba57.util.PreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

	@Test
	public void applicationInitsGlobalsAndLoadingShowsItsImage() {
		// No portal answers here: the index request fails and only a toast follows.
		System.setProperty("portal.url", "http://127.0.0.1:1/");
		assertTrue(RuntimeEnvironment.getApplication() instanceof AppModel2Application);
		// Fixed menu sizes: changing the navigation or "more" menu definitions breaks these two
		// assertions.
		assertEquals(5, Globals.naviMenuList.size());
		assertEquals(6, Globals.moreMenuList.size());
		assertTrue(Globals.imageLoader.isInited());
		assertEquals("7694995754", Globals.appUserId);
		// The same id is asserted in memory and in the stored preferences, so start-up has written
		// both before any activity is built.
		assertEquals("7694995754", PreferencesUtils.getInstance(RuntimeEnvironment.getApplication()).getAppUserId());

		LoadingActivity activity = Robolectric.buildActivity(LoadingActivity.class).setup().get();
		Drawable background = activity.findViewById(android.R.id.content).getBackground();
		// shadowOf tells which resource the background was created from, so the check compares
		// resource ids, not pixels.
		assertEquals(R.drawable.loading, shadowOf(background).getCreatedFromResId());
	}
}
