/*
 * Robolectric tests of the news screens. They follow the main screen's news tabs to a list page,
 * its ad slider and second page, a news item's details and a posted comment; they also check an
 * empty comment and an unknown news item. postComment types and sends a comment, then waits until
 * the comment list holds it before it checks the toast. In the last test, three touch events make
 * a fast horizontal swipe that closes the details screen.
 */
package com.priritra.app769499575441a3e5b9228093c82eba57;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.priritra.app769499575441a3e5b9228093c82eba57.app.activity.MainActivity;
import com.priritra.app769499575441a3e5b9228093c82eba57.app.news.activity.NewsCommentActivity;
import com.priritra.app769499575441a3e5b9228093c82eba57.app.news.activity.NewsDetailsActivity;
import com.priritra.app769499575441a3e5b9228093c82eba57.app.news.fragment.NewsListFragment;
import com.priritra.app769499575441a3e5b9228093c82eba57.app.news.fragment.NewsTabsFragment;
import com.priritra.app769499575441a3e5b9228093c82eba57.pojo.Comment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class NewsTest extends PortalTestBase {

	/** The refreshable list inside a pull-to-refresh view. */
	static ListView listIn(Activity activity, int id) {
		// The view with this id must be a PullToRefreshBase around a ListView, or the cast fails.
		return ((PullToRefreshBase<ListView>) activity.findViewById(id)).getRefreshableView();
	}

	/** Whether the comment screen's list holds a comment with this text. */
	static boolean commentShown(Activity comments, String text) {
		ListView list = listIn(comments, R.id.pull_refresh_list);
		// Headers and any other items that are not Comment objects are passed over.
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			Object item = list.getAdapter().getItem(i);
			if (item instanceof Comment && text.equals(((Comment) item).getCommentText())) {
				return true;
			}
		}
		return false;
	}

	/** Types a comment, sends it and waits until the reloaded list shows it. */
	static void postComment(Activity comments, String text) throws InterruptedException {
		((EditText) comments.findViewById(R.id.commentEdit)).setText(text);
		comments.findViewById(R.id.sendBtn).performClick();
		await(() -> commentShown(comments, text));
		// The success toast is checked only once the list holds the comment.
		assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void newsMenuToDetailsToPostedComment() throws Exception {
		MainActivity main = (MainActivity) launch(false);
		String tag = NewsTabsFragment.class.getName();
		// The news tabs fragment is added after launch, so it is awaited before use.
		await(() -> main.getSupportFragmentManager().findFragmentByTag(tag) != null);
		Fragment tabs = main.getSupportFragmentManager().findFragmentByTag(tag);
		ViewPager pager = (ViewPager) tabs.getView().findViewById(R.id.pager);
		// The pager gets its two tabs once the categories load.
		await(() -> pager.getAdapter().getCount() == 2);
		assertEquals("行业动态", pager.getAdapter().getPageTitle(0));
		// Pager pages are tagged "android:switcher:" + pager id + ":" + position once they are
		// created.
		await(() -> tabs.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":0") != null);
		NewsListFragment page = (NewsListFragment) tabs.getChildFragmentManager()
				.findFragmentByTag("android:switcher:" + R.id.pager + ":0");
		// The tabs tell the shown page it is visible 500 ms on, and it loads its first page.
		pass(500);
		ListView list = ((PullToRefreshBase<ListView>) page.getView().findViewById(R.id.pull_refresh_list))
				.getRefreshableView();
		// The ad header and the first page's two news of type 1; pulling up adds the third.
		await(() -> list.getAdapter().getCount() == 3);
		// A drag that snaps back to the shown page leaves it visible: its ad slider moves on.
		ViewPager ads = (ViewPager) list.getAdapter().getView(0, null, list);
		pager.beginFakeDrag();
		// A 30 px drag is too short to change the page, so the pager settles back on page 0.
		pager.fakeDragBy(30);
		pager.endFakeDrag();
		// 5000 ms of clock let the ad slider move from item 0 to item 1.
		pass(5000);
		assertEquals(1, ads.getCurrentItem());
		page.onPullUpToRefresh();
		await(() -> list.getAdapter().getCount() == 4);

		// Position 1 is the first news row, after the ad header.
		list.performItemClick(null, 1, 0);
		NewsDetailsActivity details = next(main);
		TextView title = (TextView) details.findViewById(R.id.nameText);
		await(() -> title.getText().length() > 0);
		assertEquals("机床展览会在沪开幕", title.getText().toString());
		assertEquals("本届展会共有800家企业参展。",
				((TextView) details.findViewById(R.id.descText)).getText().toString());

		details.findViewById(R.id.detailsButton).performClick();
		NewsCommentActivity comments = next(details);
		postComment(comments, "展会很精彩");
	}

	@Test
	public void emptyCommentToastsAndSendsNothing() throws Exception {
		// Built alone with only the news id extra, without the main screen.
		NewsCommentActivity comments = Robolectric.buildActivity(NewsCommentActivity.class,
				new Intent().putExtra("newsId", "51")).setup().get();
		((EditText) comments.findViewById(R.id.commentEdit)).setText("   ");
		// Whitespace alone counts as empty, and the toast shows during the click.
		comments.findViewById(R.id.sendBtn).performClick();
		assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
		// 300 ms of real time and then the queued tasks pass, so a sent request would have shown a
		// second toast or stored a comment; the asserts show neither happened.
		Thread.sleep(300);
		pass(0);
		assertEquals(1, ShadowToast.shownToastCount());
		assertEquals(0, server.list("comments").size());
	}

	@Test
	public void unknownNewsShowsTheErrorAndAFlingClosesTheDetails() throws Exception {
		NewsDetailsActivity details = Robolectric.buildActivity(NewsDetailsActivity.class,
				new Intent().putExtra("newsId", "99")).setup().get();
		await(() -> "新闻不存在".equals(ShadowToast.getTextOfLatestToast()));

		// Down at x 20, moved to 120 and released at 240 within 20 ms, with only 10 px of vertical
		// drift: a 220 px rightward swipe fast enough to count as a fling.
		long t = SystemClock.uptimeMillis();
		details.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 300, 0));
		details.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 120, 305, 0));
		details.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 240, 310, 0));
		assertTrue(details.isFinishing());
	}
}
