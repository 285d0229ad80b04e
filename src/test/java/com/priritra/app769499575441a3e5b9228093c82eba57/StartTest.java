/*
 * Checks the launch path: LoadingActivity fetches the index, fills Globals, and after its timer
 * moves on to the guide or the main screen. The base class clears the ad globals before each test,
 * so the null and empty checks see only what this launch set.
 */
package com.priritra.app769499575441a3e5b9228093c82eba57;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.view.ViewPager;

import com.priritra.app769499575441a3e5b9228093c82eba57.app.activity.LoadingActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class StartTest extends PortalTestBase {

	@Test
	public void firstLaunchFillsGlobalsAndGuideEndsOnMain() throws Exception {
		// The logo address shows the server replacing {base} in its data with its own url.
		Activity guide = launch(true);
		assertEquals("DirectionActivity", guide.getClass().getSimpleName());
		assertEquals(server.url() + "images/logo.png", Globals.companyLogo);
		assertEquals("http://www.mobileportal.example/ad", Globals.bottomAd.getLinkAdd());
		assertEquals("商务圈", Globals.naviMenuList.get(1).getName());

		ViewPager pager = guide.findViewById(R.id.pager);
		pager.setCurrentItem(2);
		pass(1000);
		pager.getChildAt(pager.getChildCount() - 1).findViewById(R.id.directionStartBtn).performClick();
		assertEquals("MainActivity", next(guide).getClass().getSimpleName());
		assertTrue(guide.isFinishing());
	}

	@Test
	public void refusedOrFailedIndexShowsItsToastAndMovesOn() throws Exception {
		// An appUserId other than the data's makes the server refuse each interface as an unknown
		// portal, so nothing is filled.
		Globals.appUserId = "1";
		assertEquals("DirectionActivity", loadWithToast("未知的门户：1"));
		assertNull(Globals.companyLogo);
		assertNull(Globals.naviMenuList.get(1).getName());
		assertTrue(Globals.newsAdList.isEmpty());

		// With the server stopped the request fails outright, and this second load moves on to
		// MainActivity.
		server.stop();
		assertEquals("MainActivity", loadWithToast("获取首页数据失败"));
	}

	private String loadWithToast(String toast) throws Exception {
		Activity loading = Robolectric.buildActivity(LoadingActivity.class).setup().get();
		// Waits on the toast rather than the logo, since both failures leave companyLogo null.
		await(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
		pass(3000);
		return next(loading).getClass().getSimpleName();
	}
}
