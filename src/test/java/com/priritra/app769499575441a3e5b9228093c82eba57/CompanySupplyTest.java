/*
 * Drives the company and supply screens end to end against the portal data served to the tests.
 * The tests tap menu and list rows, follow each started activity and read texts, list items and
 * toasts. Helpers poll with await because lists and details arrive asynchronously. rows and
 * tapFirst pick adapter items by type, so items of any other type in a list are passed over.
 */
package com.priritra.app769499575441a3e5b9228093c82eba57;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.priritra.app769499575441a3e5b9228093c82eba57.app.activity.MainActivity;
import com.google.gson.JsonObject;
import com.priritra.app769499575441a3e5b9228093c82eba57.app.company.activity.CompanyDetailsActivity;
import com.priritra.app769499575441a3e5b9228093c82eba57.app.company.activity.CompanyProductListActivity;
import com.priritra.app769499575441a3e5b9228093c82eba57.app.company.fragment.CompanyTabsFragment;
import com.priritra.app769499575441a3e5b9228093c82eba57.app.product.activity.ProductDetailsActivity;
import com.priritra.app769499575441a3e5b9228093c82eba57.app.supply.fragment.SupplyTabsFragment;
import com.priritra.app769499575441a3e5b9228093c82eba57.pojo.Comment;
import com.priritra.app769499575441a3e5b9228093c82eba57.pojo.Company;
import com.priritra.app769499575441a3e5b9228093c82eba57.pojo.Product;
import com.priritra.app769499575441a3e5b9228093c82eba57.pojo.Supply;
import com.priritra.app769499575441a3e5b9228093c82eba57.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class CompanySupplyTest extends PortalTestBase {

	@Test
	public void companyListToDetailsToProductsToAProductsDetails() throws Exception {
		MainActivity main = (MainActivity) launch(false);
		// Menu row 3 opens the company tabs; the first company in the served data is expected to
		// carry account id "11".
		assertEquals("11", tapFirst(firstTabList(main, 3, CompanyTabsFragment.class), Company.class).getAccountId());
		Activity details = shown(next(main));
		assertEquals("恒力机床厂", text(details, R.id.nameText));
		// The info text joins four labelled lines with newlines; labels, order and separators must
		// match exactly.
		assertEquals("联系人：王经理\n手机：13900002222\n电话：0571-88887777\n地址：杭州市滨江区江南大道8号",
				text(details, R.id.infoText));
		assertEquals("专业生产数控车床。", text(details, R.id.descText));
		details.findViewById(R.id.detailsButton).performClick();
		Activity products = next(details);
		ListView list = (ListView) products.findViewById(android.R.id.list);
		// Waits for at least one product, then expects exactly two, the first page holding both
		// served products.
		List<Product> rows = rows(list, Product.class, 1);
		assertEquals(2, rows.size());
		assertEquals("42", rows.get(1).getProductID());
		assertEquals("41", tapFirst(list, Product.class).getProductID());
		// The intent is read back from the products screen's shadow, so its class and its
		// productId extra are checked as they were sent.
		Intent intent = shadowOf(products).getNextStartedActivity();
		assertEquals(ProductDetailsActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals("41", intent.getStringExtra("productId"));
	}

	@Test
	public void supplyListToDetailsToAPostedCommentThatShows() throws Exception {
		MainActivity main = (MainActivity) launch(false);
		assertEquals("21", tapFirst(firstTabList(main, 4, SupplyTabsFragment.class), Supply.class).getsMessageID());
		Activity details = shown(next(main));
		assertEquals("供应数控车床", text(details, R.id.nameText));
		// The expected time goes through formatDate itself, so the check holds in any default time
		// zone.
		assertEquals("发布时间：" + CommonUtils.formatDate("/Date(1700000000000)/")
				+ "\n联系人：王经理\n电话：13900002222", text(details, R.id.infoText));
		details.findViewById(R.id.detailsButton).performClick();
		Activity comments = next(details);
		((EditText) comments.findViewById(R.id.commentEdit)).setText("请报价");
		comments.findViewById(R.id.sendBtn).performClick();
		// Waits until the list holds a Comment, which the send click produced; its text must be
		// the one typed.
		Comment comment = rows((ListView) comments.findViewById(android.R.id.list), Comment.class, 1).get(0);
		assertEquals("请报价", comment.getCommentText());
		assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void unknownCompanyShowsThePortalsMessageAndNoProductsButton() throws Exception {
		Activity details = Robolectric.buildActivity(CompanyDetailsActivity.class,
				new Intent().putExtra("accountId", "99")).setup().get();
		// The portal's message for an unknown account arrives as a toast; await polls until it is
		// the latest one.
		await(() -> "会员不存在".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(View.GONE, details.findViewById(R.id.detailsButton).getVisibility());
	}

	@Test
	public void pullUpAppendsTheCompanysNextPage() throws Exception {
		// Copies a served product under a new id, so the portal holds one product more than the
		// two shown on first load.
		JsonObject third = server.list("products").get(0).getAsJsonObject().deepCopy();
		third.addProperty("ProductID", "45");
		server.list("products").add(third);
		CompanyProductListActivity products = Robolectric.buildActivity(CompanyProductListActivity.class,
				new Intent().putExtra("accountId", "11")).setup().get();
		ListView list = (ListView) products.findViewById(android.R.id.list);
		assertEquals(2, rows(list, Product.class, 1).size());
		// What a pull-up calls; the served list calls it only from a real touch release.
		products.onRefresh(null);
		// rows waits for at least three Products; the appended one is expected last.
		assertEquals("45", rows(list, Product.class, 3).get(2).getProductID());
	}

	/** Taps the left menu's row and gives the list of the first tab of the tabs it shows. */
	private static ListView firstTabList(MainActivity main, int row, Class<?> tabs) throws InterruptedException {
		((ListView) main.findViewById(R.id.menu_container_left).findViewById(android.R.id.list))
				.performItemClick(null, row, row);
		// Refilled inside the lambda, as a local captured by a lambda must be effectively final;
		// only its contents change.
		List<Fragment> pages = new ArrayList<Fragment>();
		await(() -> {
			Fragment f = main.getSupportFragmentManager().findFragmentByTag(tabs.getName());
			pages.clear();
			// Child pages are read only from a tabs fragment that is found and added.
			if (f != null && f.isAdded()) {
				pages.addAll(f.getChildFragmentManager().getFragments());
			}
			// Done once the first tab page has a view, because its list is found through that
			// view.
			return !pages.isEmpty() && pages.get(0).getView() != null;
		});
		return (ListView) pages.get(0).getView().findViewById(android.R.id.list);
	}

	/** Lets time pass until the list holds at least n rows of type c, and gives them. */
	private static <T> List<T> rows(ListView list, Class<T> c, int n) throws InterruptedException {
		List<T> found = new ArrayList<T>();
		await(() -> {
			// Each poll first lets 100 ms pass, so pending responses and adapter updates can run
			// before counting.
			pass(100);
			found.clear();
			for (int i = 0; i < list.getAdapter().getCount(); i++) {
				// Items not of type c are skipped, so the count covers only rows of that type.
				if (c.isInstance(list.getAdapter().getItem(i))) {
					found.add(c.cast(list.getAdapter().getItem(i)));
				}
			}
			return found.size() >= n;
		});
		return found;
	}

	/** Taps the list's first row of type c, and gives it. */
	private static <T> T tapFirst(ListView list, Class<T> c) throws InterruptedException {
		T row = rows(list, c, 1).get(0);
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			// Identity comparison finds where the returned object sits. That adapter position,
			// which counts any other items before it, is what performItemClick takes.
			if (list.getAdapter().getItem(i) == row) {
				list.performItemClick(null, i, i);
			}
		}
		return row;
	}

	/** Waits for a details screen's data, shown with its button. */
	private static Activity shown(Activity details) throws InterruptedException {
		// The visible details button is taken as the sign that the screen's data has been shown.
		await(() -> details.findViewById(R.id.detailsButton).getVisibility() == View.VISIBLE);
		return details;
	}

	private static String text(Activity activity, int id) {
		// The id must name a TextView or a subclass, or the cast fails.
		return ((TextView) activity.findViewById(id)).getText().toString();
	}
}
