/*
 * Robolectric tests that drive the main screen through the base class's launch, await, pass and
 * next helpers. They cover switching the left menu's content pages, the bottom ad, the sliding
 * menu's drag and back key, the about screen, a rotation and a recreation, and the paged company
 * and supply tabs. The fields main and content are shared state: open launches main only while it
 * is still null, clicks a left menu row, then sets content to the fragment that row shows. tabs,
 * titles, selectTab and page all read content, so they work only after open; rows and started read
 * whatever fragment or activity they are given.
 */
package com.priritra.app769499575441a3e5b9228093c82eba57;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Process;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.priritra.app769499575441a3e5b9228093c82eba57.app.activity.MainActivity;
import com.priritra.app769499575441a3e5b9228093c82eba57.app.fragment.BaseMainPageListFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

public class MainScreenTest extends PortalTestBase {

	/**
	 * The first page of the company list's first tab, joined as rows joins it; it is compared
	 * again after a refused request and after a pull-down, to show the page is back to its first
	 * state.
	 */
	private static final String PAGE1 = "恒力机床厂,顺达轴承有限公司";
	private MainActivity main;
	private Fragment content;

	@Test
	public void menusLogoBottomAdBackAndAboutUs() throws Exception {
		main = (MainActivity) launch(false);
		ImageView logo = main.findViewById(R.id.logoImage);
		ImageView ad = main.findViewById(R.id.bottomAdImage);
		// Before a menu change, which stops the image loader; the logo shows no image while loading.
		await(() -> loaded(logo) && loaded(ad));
		String[] names = { "行业新闻", "商务圈", "产品展示", "会员企业", "供求信息" };
		for (int i = 0; i < names.length; i++) {
			Fragment shown = content;
			open(i);
			assertEquals(names[i], ((TextView) menu(R.id.menu_container_left).getChildAt(i)).getText());
			// At item 0, shown is null because content is only set by open, so the check that the
			// previous page was detached runs from item 1 on.
			assertTrue(content.isAdded() && !content.isDetached() && (i == 0 || shown.isDetached()));
		}
		ad.performClick();
		assertEquals("android.intent.action.VIEW http://www.mobileportal.example/ad", started(main));
		main.findViewById(R.id.cancelAdBtn).performClick();
		assertEquals(View.GONE, main.findViewById(R.id.bottomAdLayout).getVisibility());

		// A drag from the logo opens the left menu; back closes it, then asks to quit.
		for (int x = 100; x <= 280; x += 30) {
			// MotionEvent.obtain takes down time, event time, action, x, y and meta state. x runs
			// 100, 130 up to 280, which is seven events: DOWN (0) at 100, MOVE (2) from 130 to 250
			// and UP (1) at 280, a 180 px rightward drag at y 20.
			main.dispatchTouchEvent(MotionEvent.obtain(0, x, x == 100 ? 0 : x < 280 ? 2 : 1, x, 20, 0));
		}
		assertTrue(main.getSlidingmenu().isMenuShowing());
		for (int i = 0; i < 4; i++) {
			// The action alternates DOWN (0) and UP (1), so the four events are two presses: the
			// menu is still open only after the first DOWN, and the quit dialog appears only after
			// the second UP (i = 3).
			main.dispatchKeyEvent(new KeyEvent(i % 2, KeyEvent.KEYCODE_BACK));
			assertEquals(i < 1, main.getSlidingmenu().isMenuShowing());
			// The latest dialog may be the progress dialog of a page still loading.
			AlertDialog latest = ShadowAlertDialog.getLatestAlertDialog();
			assertEquals(i == 3, latest.isShowing()
					&& main.getString(R.string.tip_confirm_quit).equals(String.valueOf(shadowOf(latest).getMessage())));
		}

		main.findViewById(R.id.btn_more).performClick();
		assertTrue(main.findViewById(R.id.loginRegBtn).isShown());
		// The right menu holds eight rows; row 6 opens the about screen that next returns.
		assertEquals(8, menu(R.id.menu_container_right).getCount());
		menu(R.id.menu_container_right).performItemClick(null, 6, 6);
		Activity about = next(main);
		ListView rows = about.findViewById(android.R.id.list);
		await(() -> rows.getCount() == 8);
		// getView with a null convert view builds a fresh row each time; rows 2 and 5 start a dial
		// and a view intent, which started reads back.
		rows.getAdapter().getView(2, null, rows).performClick();
		assertEquals("android.intent.action.DIAL tel:021-55556666", started(about));
		rows.getAdapter().getView(5, null, rows).performClick();
		assertEquals("android.intent.action.VIEW http://www.mobileportal.example/", started(about));
	}

	@Test
	public void rotatedOrRecreatedMainScreenKeepsTheApp() throws Exception {
		main = (MainActivity) launch(false);
		// A rotation while the news loads: the screen takes it itself and goes on loading.
		Configuration land = new Configuration(main.getResources().getConfiguration());
		land.orientation = Configuration.ORIENTATION_LANDSCAPE;
		built.configurationChange(land);
		open(0);
		await(() -> titles().equals("行业动态 政策法规 "));
		pass(500);
		await(() -> !rows(page(0)).isEmpty());
		// Another change makes the screen again, and the process and image loader stay.
		main.recreate();
		pass(0);
		// Recreating the screen must neither kill the app's process nor reset the global image
		// loader.
		assertFalse(ShadowProcess.wasKilled(Process.myPid()));
		assertTrue(Globals.imageLoader.isInited());
	}

	@Test
	public void companyAndSupplyTabsListPaged() throws Exception {
		// JUnit makes a new instance for each test, so main is null here and open(3) launches the
		// screen first; item 3 is the member company menu.
		open(3);
		await(() -> titles().equals("全部 制造企业 贸易公司 "));
		// The tabs tell the shown page it is visible 500 ms on, and it loads its first page.
		pass(500);
		BaseMainPageListFragment<?> all = page(0);
		await(() -> rows(all).equals(PAGE1));
		assertEquals(2, ((ViewGroup) all.getView().findViewById(R.id.adViewPager)).getChildCount());

		// A refused request shows its message and changes neither the rows nor the page.
		String id = Globals.appUserId;
		// The server refuses this portal id with the toast below; the real id is restored before
		// the next request so that later pages load.
		Globals.appUserId = "1";
		all.onPullUpToRefresh();
		await(() -> "未知的门户：1".equals(ShadowToast.getTextOfLatestToast()));
		Globals.appUserId = id;
		assertEquals(PAGE1, rows(all));
		all.onPullUpToRefresh();
		// Pulling up appends the second page; pulling down reloads only the first.
		await(() -> rows(all).equals(PAGE1 + ",远航进出口贸易"));
		all.onPullDownToRefresh();
		await(() -> rows(all).equals(PAGE1));
		// Tab 2 narrows the list to a single row.
		selectTab(2);
		await(() -> rows(page(2)).equals("远航进出口贸易"));

		open(4);
		pass(500);
		// The supply list's first tab shows two rows; pulling up appends a third.
		await(() -> rows(page(0)).equals("供应数控车床,供应深沟球轴承"));
		page(0).onPullUpToRefresh();
		await(() -> rows(page(0)).endsWith(",供应液压泵"));
		selectTab(1);
		await(() -> rows(page(1)).equals("求购二手铣床"));
	}

	/**
	 * Clicks left menu row item, lets 500 ms of clock pass for the switch, then finds the content
	 * by its tag, the class name of Globals.naviMenuList's entry at item; content is null if no
	 * such fragment was added.
	 */
	private void open(int item) throws Exception {
		main = main != null ? main : (MainActivity) launch(false);
		menu(R.id.menu_container_left).performItemClick(null, item, item);
		pass(500);
		content = main.getSupportFragmentManager().findFragmentByTag(Globals.naviMenuList.get(item).getClazz().getName());
	}

	/**
	 * True once a drawable is set that was not made from a resource id (Robolectric reports -1
	 * then), so a placeholder from resources does not count as loaded.
	 */
	private static boolean loaded(ImageView image) {
		return image.getDrawable() != null && shadowOf(image.getDrawable()).getCreatedFromResId() == -1;
	}

	/**
	 * Each side menu keeps its rows in the ListView with android.R.id.list under the given
	 * container.
	 */
	private ListView menu(int container) {
		return main.findViewById(container).findViewById(android.R.id.list);
	}

	/**
	 * The indicator's first child holds one TextView per tab.
	 */
	private ViewGroup tabs() {
		return (ViewGroup) ((ViewGroup) content.getView().findViewById(R.id.indicator)).getChildAt(0);
	}

	/**
	 * Each title is followed by a space, so three tabs give a string such as "A B C " with a
	 * trailing space, as the awaited strings expect.
	 */
	private String titles() {
		String titles = "";
		for (int i = 0; i < tabs().getChildCount(); i++) {
			titles += ((TextView) tabs().getChildAt(i)).getText() + " ";
		}
		return titles;
	}

	/** Taps the tab; the pager's scroll steps that drawing would run end its scroll. */
	private void selectTab(int position) {
		tabs().getChildAt(position).performClick();
		pass(1000);
		View pager = content.getView().findViewById(R.id.pager);
		pager.computeScroll();
		pager.computeScroll();
		// Another 500 ms, as after open, so the newly shown page is told it is visible and loads.
		pass(500);
	}

	/**
	 * FragmentPagerAdapter tags each page "android:switcher:" + pager id + ":" + position; the
	 * result is null if that page has not been created.
	 */
	private BaseMainPageListFragment<?> page(int position) {
		return (BaseMainPageListFragment<?>) content.getChildFragmentManager()
				.findFragmentByTag("android:switcher:" + R.id.pager + ":" + position);
	}

	/**
	 * Starts after the header views and joins each row's nameText with commas, so no rows give an
	 * empty string and two rows give "a,b".
	 */
	private static String rows(Fragment page) {
		ListView list = page.getView().findViewById(android.R.id.list);
		String rows = "";
		for (int i = list.getHeaderViewsCount(); i < list.getCount(); i++) {
			View row = list.getAdapter().getView(i, null, list).findViewById(R.id.nameText);
			rows += (rows.isEmpty() ? "" : ",") + ((TextView) row).getText();
		}
		return rows;
	}

	/**
	 * Takes and removes the next started intent as its action, a space and its data string; if
	 * none was started, a NullPointerException results.
	 */
	private static String started(Activity activity) {
		Intent intent = shadowOf(activity).getNextStartedActivity();
		return intent.getAction() + " " + intent.getDataString();
	}
}
