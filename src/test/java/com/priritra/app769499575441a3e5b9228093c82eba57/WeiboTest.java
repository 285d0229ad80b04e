/*
 * Walks the weibo area: from the navigation button to the weibo list, into a weibo's details, then
 * its source page and its comment screen. The second test reads a weibo straight from the portal
 * data, turns it into the app's Weibo with the shared Gson, and builds the details screen without
 * a launch.
 */
package com.priritra.app769499575441a3e5b9228093c82eba57;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.priritra.app769499575441a3e5b9228093c82eba57.app.activity.MainActivity;
import com.priritra.app769499575441a3e5b9228093c82eba57.app.weibo.activity.WeiboCommentActivity;
import com.priritra.app769499575441a3e5b9228093c82eba57.app.weibo.activity.WeiboDetailsActivity;
import com.priritra.app769499575441a3e5b9228093c82eba57.app.weibo.activity.WeiboSrcActivity;
import com.priritra.app769499575441a3e5b9228093c82eba57.app.weibo.fragment.WeiboFragment;
import com.priritra.app769499575441a3e5b9228093c82eba57.pojo.Weibo;

import org.junit.Test;
import org.robolectric.Robolectric;

public class WeiboTest extends PortalTestBase {

	@Test
	public void weiboMenuToSourcePageAndPostedComment() throws Exception {
		MainActivity main = (MainActivity) launch(false);
		// btn_navi opens the left menu, and row 1 of its list is the weibo entry.
		main.findViewById(R.id.btn_navi).performClick();
		Fragment menu = main.getSupportFragmentManager().findFragmentById(R.id.menu_container_left);
		((ListView) menu.getView().findViewById(android.R.id.list)).performItemClick(null, 1, 1);
		// The menu closes 500 ms on, and the list shown loads its first page.
		pass(500);
		Fragment weibos = main.getSupportFragmentManager().findFragmentByTag(WeiboFragment.class.getName());
		ListView list = ((PullToRefreshBase<ListView>) weibos.getView().findViewById(R.id.pull_refresh_list))
				.getRefreshableView();
		// The ad header and the first page's two weibos.
		await(() -> list.getAdapter().getCount() == 3);

		// Position 1 is the first weibo after the ad header at 0.
		list.performItemClick(null, 1, 0);
		WeiboDetailsActivity details = next(main);
		assertEquals("来自：新浪微博", ((TextView) details.findViewById(R.id.titleText)).getText().toString());
		assertEquals("新款数控车床上市，欢迎来电咨询。",
				((TextView) details.findViewById(R.id.contentText)).getText().toString());

		details.findViewById(R.id.srcBtn).performClick();
		WeiboSrcActivity src = next(details);
		// The shadow WebView records the last URL loaded, here the weibo's source address.
		assertEquals("http://www.mobileportal.example/weibo/61",
				shadowOf((WebView) src.findViewById(R.id.webView)).getLastLoadedUrl());

		// btn_right opens the comment screen, and the posting is handed to NewsTest.postComment.
		details.findViewById(R.id.btn_right).performClick();
		WeiboCommentActivity comments = next(details);
		NewsTest.postComment(comments, "请问价格多少");
	}

	@Test
	public void weiboWithoutAddressHasNoSourceButton() {
		// Row 1 of the portal's weibos has no source address, so its details hide srcBtn.
		Weibo weibo = Globals.gson.fromJson(server.list("weibos").get(1), Weibo.class);
		WeiboDetailsActivity details = Robolectric.buildActivity(WeiboDetailsActivity.class,
				new Intent().putExtra("weibo", weibo)).setup().get();
		assertEquals(View.GONE, details.findViewById(R.id.srcBtn).getVisibility());
		assertEquals("来自：腾讯微博", ((TextView) details.findViewById(R.id.titleText)).getText().toString());
	}
}
