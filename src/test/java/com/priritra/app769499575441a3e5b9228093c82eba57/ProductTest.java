/*
 * Drives the product area against the in-process portal. Each test launches as a later launch,
 * opens the product menu, walks the category trail in the breadcrumb activity, and checks what the
 * portal's data shows. The helpers chain together: openTrail taps a row of the first tab's list,
 * and next builds the activity that the tap started. current idles the looper before it reads the
 * container's fragment. tap waits with await until enough rows have arrived, because the lists
 * fill only after the asynchronous replies come back on the main looper.
 */
package com.priritra.app769499575441a3e5b9228093c82eba57;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshAdapterViewBase;
import com.priritra.app769499575441a3e5b9228093c82eba57.app.activity.MainActivity;
import com.priritra.app769499575441a3e5b9228093c82eba57.app.product.activity.ProductCategoryBreadCrumbsActivity;
import com.priritra.app769499575441a3e5b9228093c82eba57.app.product.activity.ProductDetailsActivity;
import com.priritra.app769499575441a3e5b9228093c82eba57.app.product.fragment.ProductCategoryL2ListFragment;
import com.priritra.app769499575441a3e5b9228093c82eba57.app.product.fragment.ProductListFragment;
import com.priritra.app769499575441a3e5b9228093c82eba57.app.product.fragment.ProductTabsFragment;
import com.priritra.app769499575441a3e5b9228093c82eba57.pojo.Comment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class ProductTest extends PortalTestBase {

	/** From the product menu (left menu row 2), taps row index of the first tab's list. */
	private ProductCategoryBreadCrumbsActivity openTrail(int index) throws Exception {
		// A later launch makes the loading screen lead to the main screen, so the cast holds; a
		// first launch would give the guide instead.
		MainActivity main = (MainActivity) launch(false);
		ListView menu = main.getSupportFragmentManager().findFragmentById(R.id.menu_container_left)
				.getView().findViewById(android.R.id.list);
		// Row 2 of the left menu list is the product entry. Idling then runs the posted work, so
		// the tabs fragment can be found by its class-name tag.
		menu.performItemClick(null, 2, 0);
		shadowOf(Looper.getMainLooper()).idle();
		Fragment tabs = main.getSupportFragmentManager().findFragmentByTag(ProductTabsFragment.class.getName());
		// The tabs fragment adds its child pages later, so wait for at least one; pass(500) then
		// moves the looper clock on for delayed posts before the first child's list is read.
		await(() -> tabs.getChildFragmentManager().getFragments().size() > 0);
		pass(500);
		tap(list(tabs.getChildFragmentManager().getFragments().get(0)), index);
		return next(main);
	}

	private static ListView list(Fragment f) {
		// The fragment's root view is the pull-to-refresh wrapper, and getRefreshableView gives
		// the inner ListView whose counts the helpers use.
		return ((PullToRefreshAdapterViewBase<ListView>) f.getView()).getRefreshableView();
	}

	private static Fragment current(FragmentActivity a) {
		shadowOf(Looper.getMainLooper()).idle();
		// Idling first lets any pending fragment change in the trail commit before R.id.container
		// is read.
		return a.getSupportFragmentManager().findFragmentById(R.id.container);
	}

	/** Waits for the list's rows, then taps row index. */
	private static void tap(ListView lv, int index) throws InterruptedException {
		// getCount includes header and footer rows, so row index exists only when the count
		// exceeds headers plus footers plus index. For example, with one header, no footer and
		// index 0, the count must reach 2. The click position is offset by the header count for
		// the same reason.
		await(() -> lv.getCount() > lv.getHeaderViewsCount() + lv.getFooterViewsCount() + index);
		lv.performItemClick(null, lv.getHeaderViewsCount() + index, 0);
	}

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	@Test
	public void productMenuLeadsThroughTheTrailToDetailsAndAPostedComment() throws Exception {
		// Row 0 leads down through three category taps. After them, child 4 of the crumbs layout
		// carries the text of the level reached, and a fourth tap on a product row opens its
		// details.
		ProductCategoryBreadCrumbsActivity trail = openTrail(0);
		tap(list(current(trail)), 0);
		tap(list(current(trail)), 0);
		tap(list(current(trail)), 0);
		LinearLayout crumbs = trail.findViewById(R.id.crumbsLayout);
		assertEquals(" > 数控车床", ((TextView) crumbs.getChildAt(4)).getText().toString());
		tap(list(current(trail)), 0);

		ProductDetailsActivity details = next(trail);
		// The details arrive asynchronously, so the test waits for the name before checking the
		// info text.
		await(() -> text(details, R.id.nameText).equals("CK6140数控车床"));
		assertEquals("价格：68000元", text(details, R.id.infoText));
		details.findViewById(R.id.detailsButton).performClick();
		// detailsButton starts the comment screen. After send, the test waits for a first data row
		// and reads it past the header offset.
		Activity comments = next(details);
		((EditText) comments.findViewById(R.id.commentEdit)).setText("精度不错");
		comments.findViewById(R.id.sendBtn).performClick();
		ListView lv = ((PullToRefreshAdapterViewBase<ListView>) comments.findViewById(R.id.pull_refresh_list))
				.getRefreshableView();
		await(() -> lv.getCount() > lv.getHeaderViewsCount() + lv.getFooterViewsCount());
		assertEquals("精度不错", ((Comment) lv.getItemAtPosition(lv.getHeaderViewsCount())).getCommentText());
	}

	@Test
	public void aBranchEndingAtLevelTwoListsPagedProductsAndCrumbsLeadBack() throws Exception {
		// Row 1 is a branch that ends at level two, so the container holds a product list at once.
		// With the portal's PAGE_SIZE of 2, the first page shows 2 rows. Calling the pull-up
		// directly asks for page 2, which adds the one remaining row of this data for 3 in all.
		ProductCategoryBreadCrumbsActivity trail = openTrail(1);
		ProductListFragment products = (ProductListFragment) current(trail);
		ListView lv = list(products);
		await(() -> lv.getAdapter().getCount() - lv.getHeaderViewsCount() - lv.getFooterViewsCount() == 2);
		products.onPullUpToRefresh(null);
		await(() -> lv.getAdapter().getCount() - lv.getHeaderViewsCount() - lv.getFooterViewsCount() == 3);

		LinearLayout crumbs = trail.findViewById(R.id.crumbsLayout);
		// Tapping the first crumb returns to the level-two category list and leaves one crumb;
		// back then finishes the trail activity.
		crumbs.getChildAt(0).performClick();
		assertTrue(current(trail) instanceof ProductCategoryL2ListFragment);
		assertEquals(1, crumbs.getChildCount());
		trail.onBackPressed();
		assertTrue(trail.isFinishing());
	}

	@Test
	public void anUnknownProductShowsThePortalsMessage() throws Exception {
		// Built directly with an id absent from the portal data, the details screen shows the
		// portal's error message as a toast; await polls because the reply comes later.
		Robolectric.buildActivity(ProductDetailsActivity.class,
				new Intent().putExtra("productId", "999")).setup();
		await(() -> "产品不存在".equals(ShadowToast.getTextOfLatestToast()));
	}
}
