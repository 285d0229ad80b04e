/*
 * Covers publishing a supply from the supply menu's publish tab, and adding a product from the
 * right menu, checking both the screens and the rows the portal keeps. publishTab sets the member
 * login flag and account 31 before launch, opens the supply menu and moves the pager to its third
 * page. The photo steps use MemberTest's answerPhoto after the image tap. The supply counts 4 and
 * 5 are the data's list size before and after one publish.
 */
package com.priritra.app769499575441a3e5b9228093c82eba57;

import static com.priritra.app769499575441a3e5b9228093c82eba57.MemberTest.answerPhoto;
import static com.priritra.app769499575441a3e5b9228093c82eba57.MemberTest.click;
import static com.priritra.app769499575441a3e5b9228093c82eba57.MemberTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.priritra.app769499575441a3e5b9228093c82eba57.app.more.activity.LoginActivity;
import com.priritra.app769499575441a3e5b9228093c82eba57.app.supply.fragment.NewestSupplyListFragment;
import com.priritra.app769499575441a3e5b9228093c82eba57.app.supply.fragment.SupplyTabsFragment;
import com.priritra.app769499575441a3e5b9228093c82eba57.pojo.Supply;
import com.priritra.portal.PortalServer;
import com.priritra.view.LimitedEditText;
import com.handmark.pulltorefresh.library.PullToRefreshFixedListView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class PublishTest extends PortalTestBase {

	/**
	 * Set by publishTab; JUnit makes a new instance for each test, so it is the current main
	 * screen's pager.
	 */
	private ViewPager pager;

	/** The main screen, on the supply menu's publish tab. */
	private FragmentActivity publishTab(boolean member) throws Exception {
		// The preferences are set before launch so the screens built afterwards read them; 31 is
		// the account id later expected on the posted product.
		Globals.preferencesUtils.setMemberUserLogin(member);
		Globals.preferencesUtils.setMemberUserAccountId("31");
		FragmentActivity main = (FragmentActivity) launch(false);
		// Row 4 of the left menu is the supply menu; 600 ms covers the menu's delayed close, which
		// WeiboTest puts at 500 ms.
		menuItem(main, R.id.menu_container_left, 4);
		pass(600);
		pager = (ViewPager) main.findViewById(R.id.pager);
		// Page 2, the third, is the publish tab; false switches without a scroll animation.
		pager.setCurrentItem(2, false);
		pass(600);
		return main;
	}

	/**
	 * Each menu container holds a ListView with android.R.id.list, and position is the row clicked
	 * in it.
	 */
	private static void menuItem(Activity main, int menu, int position) {
		((ListView) main.findViewById(menu).findViewById(android.R.id.list)).performItemClick(null, position, 0);
	}

	/**
	 * The name decides the outcome here: "abc" is refused, while the Chinese names pass.
	 */
	private void fillSupply(Activity main, String name) {
		type(main, R.id.productNameEdit, name);
		((LimitedEditText) main.findViewById(R.id.contentDescEdit)).setText("九成新数控铣床两台");
		click(main, R.id.publishBtn);
	}

	@Test
	public void publishWithPhotoShowsInNewestSupplies() throws Exception {
		FragmentActivity main = publishTab(true);
		click(main, R.id.productImage);
		// Item 0 of the dialog the image tap opens is followed by answerPhoto. A visible delBtn
		// afterwards shows an image is held.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		answerPhoto(main);
		assertEquals(View.VISIBLE, main.findViewById(R.id.delBtn).getVisibility());
		fillSupply(main, "数控铣床");
		// delBtn returning to GONE marks the finished publish. The test expects the new supply at
		// index 0, with an image address under the server's /upload/ path.
		await(() -> main.findViewById(R.id.delBtn).getVisibility() == View.GONE);
		assertTrue(server.list("supplies").get(0).getAsJsonObject().get("SMessageImage").getAsString()
				.startsWith(server.url() + "upload/"));

		pager.setCurrentItem(0, false);
		pass(600);
		// The newest supply list, pulled down as a finger would.
		Fragment tabs = main.getSupportFragmentManager().findFragmentByTag(SupplyTabsFragment.class.getName());
		// FragmentPagerAdapter tags its pages "android:switcher:<pager id>:<position>", so this
		// finds the newest list at position 0 in the tabs' child manager.
		NewestSupplyListFragment newest = (NewestSupplyListFragment) tabs.getChildFragmentManager()
				.findFragmentByTag("android:switcher:" + R.id.pager + ":0");
		PullToRefreshFixedListView list = (PullToRefreshFixedListView) newest.getView().findViewById(R.id.pull_refresh_list);
		// The refresh is called directly in place of a drag. The wait needs the first row past the
		// headers to be a Supply titled with the published name.
		newest.onPullDownToRefresh(list);
		ListView rows = list.getRefreshableView();
		int first = rows.getHeaderViewsCount();
		await(() -> rows.getCount() > first && rows.getItemAtPosition(first) instanceof Supply supply
				&& "数控铣床".equals(supply.getsMessageTitle()));
	}

	@Test
	public void refusedUploadShowsItsMessageAndPublishesNoImage() throws Exception {
		FragmentActivity main = publishTab(true);
		// handle puts into a map, so this replaces the upload interface for this test only,
		// answering with a status-1 error.
		server.handle(Constants.APP_ACCOUNT_PRODUCT_IMAGE_UPLOAD, r -> PortalServer.error("图片太大"));
		click(main, R.id.productImage);
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		// With the upload refused, no image is held and delBtn stays GONE, yet publishing still
		// goes ahead. The list grows from 4 to 5, and the new row's image field is empty.
		answerPhoto(main, "图片太大");
		assertEquals(View.GONE, main.findViewById(R.id.delBtn).getVisibility());
		fillSupply(main, "数控铣床");
		await(() -> server.list("supplies").size() == 5);
		assertEquals("", server.list("supplies").get(0).getAsJsonObject().get("SMessageImage").getAsString());
	}

	@Test
	public void shortLatinNameIsRefused() throws Exception {
		// The three-letter Latin name is refused with a toast, and the portal's supply count stays
		// at 4.
		fillSupply(publishTab(true), "abc");
		assertEquals("请正确输入产品名称", ShadowToast.getTextOfLatestToast());
		assertEquals(4, server.list("supplies").size());
	}

	@Test
	public void publishWithoutMemberOpensLogin() throws Exception {
		// Without the member flag, publish shows a login toast and starts LoginActivity.
		FragmentActivity main = publishTab(false);
		fillSupply(main, "数控铣床");
		assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
		assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void addProductWithPhoto() throws Exception {
		Globals.preferencesUtils.setMemberUserLogin(true);
		Globals.preferencesUtils.setMemberUserAccountId("31");
		Activity main = launch(false);
		// Row 1 of the right menu starts the add-product screen, which next builds.
		menuItem(main, R.id.menu_container_right, 1);
		Activity add = next(main);
		// Tapping add with no name first gives the name prompt toast.
		click(add, R.id.addBtn);
		assertEquals("请输入产品名称", ShadowToast.getTextOfLatestToast());
		click(add, R.id.productImage);
		answerPhoto(add);
		type(add, R.id.productNameEdit, "小型台钻");
		type(add, R.id.productPriceEdit, "1200");
		click(add, R.id.addBtn);
		// The add screen finishing marks the portal's reply. The row found by name then carries
		// account 31, the price as a string and an uploaded image address.
		await(add::isFinishing);
		JsonObject product = PortalServer.find(server.list("products"), "ProductName", "小型台钻");
		assertEquals("31", product.get("AccountId").getAsString());
		assertEquals("1200", product.get("ProductPrice").getAsString());
		assertTrue(product.get("ProductImage").getAsString().startsWith(server.url() + "upload/"));
	}
}
