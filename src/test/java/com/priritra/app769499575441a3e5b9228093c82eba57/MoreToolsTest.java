/*
 * Robolectric tests of the screens the right-hand more menu opens: product search, nearby search,
 * the QR code scanner and the app's own code image. openMore launches the main screen, clicks the
 * menu row whose target class is the one asked for, and returns the screen that row started.
 * search types a keyword, clicks search and runs the main looper's pending tasks, so results and
 * toasts can be checked right after. The scanner test feeds hand-built NV21 frames to
 * Robolectric's camera shadow: first a blank one, then one that carries an encoded QR code.
 */
package com.priritra.app769499575441a3e5b9228093c82eba57;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.handmark.pulltorefresh.library.PullToRefreshAdapterViewBase;
import com.nostra13.universalimageloader.core.assist.MemoryCacheUtil;
import com.priritra.app769499575441a3e5b9228093c82eba57.app.activity.MainActivity;
import com.priritra.app769499575441a3e5b9228093c82eba57.app.more.activity.CodeAppActivity;
import com.priritra.app769499575441a3e5b9228093c82eba57.app.more.activity.NearSearchActivity;
import com.priritra.app769499575441a3e5b9228093c82eba57.app.more.activity.ProductSearchActivity;
import com.priritra.app769499575441a3e5b9228093c82eba57.app.product.activity.ProductDetailsActivity;
import com.priritra.app769499575441a3e5b9228093c82eba57.model.moremenu.AbsMoreMenu;
import com.priritra.app769499575441a3e5b9228093c82eba57.util.zxing.CaptureActivity;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

public class MoreToolsTest extends PortalTestBase {

	/** Opens the screen of the more menu's row for c. */
	private <T extends Activity> T openMore(Class<T> c) throws Exception {
		MainActivity main = (MainActivity) launch(false);
		ListView more = main.getSupportFragmentManager().findFragmentById(R.id.menu_container_right)
				.getView().findViewById(android.R.id.list);
		// Rows that are not AbsMoreMenu are skipped; a row whose getClazz is c is clicked, and
		// next(main) returns the screen it started.
		for (int i = 0; i < more.getCount(); i++) {
			Object item = more.getItemAtPosition(i);
			if (item instanceof AbsMoreMenu && ((AbsMoreMenu) item).getClazz() == c) {
				more.performItemClick(null, i, 0);
			}
		}
		return next(main);
	}

	/** Types the keyword and taps search. */
	private static void search(Activity a, String keyword) {
		((EditText) a.findViewById(R.id.keywordEdit)).setText(keyword);
		a.findViewById(R.id.searchBtn).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void productSearchListsMatchesAndShowsTheEmptyViewWithout() throws Exception {
		ProductSearchActivity activity = openMore(ProductSearchActivity.class);
		// A blank keyword counts as empty and only shows a toast.
		search(activity, " ");
		assertEquals("请输入关键字", ShadowToast.getTextOfLatestToast());

		search(activity, "轴承");
		ListView lv = list(activity);
		// Two matches sit between the header and footer views.
		await(() -> lv.getCount() == lv.getHeaderViewsCount() + 2 + lv.getFooterViewsCount());
		// The first match is at the position just after the headers; its product id goes to the
		// details screen.
		lv.performItemClick(null, lv.getHeaderViewsCount(), 0);
		Intent details = shadowOf(activity).getNextStartedActivity();
		assertEquals(ProductDetailsActivity.class.getName(), details.getComponent().getClassName());
		assertEquals("43", details.getStringExtra("productId"));

		search(activity, "挖掘机");
		ListView none = list(activity);
		await(() -> none.getEmptyView() != null && none.getEmptyView().getVisibility() == View.VISIBLE);
		// The adapter holds no rows besides its headers and footers.
		assertEquals(0, none.getAdapter().getCount() - none.getHeaderViewsCount() - none.getFooterViewsCount());
	}

	/**
	 * The root view of the fragment in container is a pull-to-refresh view; the ListView is its
	 * refreshable view.
	 */
	private static ListView list(FragmentActivity a) {
		return ((PullToRefreshAdapterViewBase<ListView>) a.getSupportFragmentManager()
				.findFragmentById(R.id.container).getView()).getRefreshableView();
	}

	@Test
	public void nearSearchOpensTheMapAppWithTheKeyword() throws Exception {
		NearSearchActivity activity = openMore(NearSearchActivity.class);
		search(activity, "");
		assertEquals("请输入关键字", ShadowToast.getTextOfLatestToast());
		search(activity, "加油站");
		Intent map = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, map.getAction());
		// The keyword goes into the geo query URI-encoded, as Uri.encode gives it.
		assertEquals(Uri.parse("geo:0,0?q=" + Uri.encode("加油站")), map.getData());
	}

	@Test
	public void aQrCodeInAPreviewFrameOpensTheScanResult() throws Exception {
		CaptureActivity capture = openMore(CaptureActivity.class);
		// The camera preview is the first child of the content view.
		SurfaceView preview = (SurfaceView) ((ViewGroup) capture.findViewById(android.R.id.content)).getChildAt(0);
		ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(preview).getFakeSurfaceHolder();
		// No real surface is made, so each registered callback is told by hand; the capture screen
		// then starts its camera preview.
		for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
			callback.surfaceCreated(holder);
		}
		// The capture screen's private camera field, read by reflection.
		Camera camera = ReflectionHelpers.getField(capture, "mCamera");
		assertTrue(shadowOf(camera).isPreviewing());

		// An NV21 preview frame, 640x480 as the camera gives: a white luminance plane first.
		byte[] frame = new byte[640 * 480 * 3 / 2];
		// The frame holds 640x480 luminance bytes and then half as many chroma bytes, 460800 in
		// all; 255 in each byte gives a blank white image.
		Arrays.fill(frame, (byte) 255);
		shadowOf(camera).invokePreviewCallback(frame);
		// A frame without a code decodes to nothing, so no result screen starts.
		assertNull(shadowOf(capture).getNextStartedActivity());

		String url = "http://www.mobileportal.example/app";
		BitMatrix code = new QRCodeWriter().encode(url, BarcodeFormat.QR_CODE, 300, 300);
		for (int y = 0; y < 300; y++) {
			for (int x = 0; x < 300; x++) {
				// The 300x300 code is centred in the luminance plane, (640 - 300) / 2 = 170
				// columns in and (480 - 300) / 2 = 90 rows down; dark modules become 0 and light
				// ones 255.
				frame[(y + 90) * 640 + x + 170] = (byte) (code.get(x, y) ? 0 : 255);
			}
		}
		shadowOf(camera).invokePreviewCallback(frame);
		// Decoding the code releases the camera and closes the scanner; the result screen then
		// shows the text.
		assertTrue(shadowOf(camera).isReleased());
		assertTrue(capture.isFinishing());

		Activity result = next(capture);
		assertEquals(url, ((TextView) result.findViewById(R.id.resultText)).getText().toString());
		result.findViewById(R.id.browserBtn).performClick();
		assertEquals(Uri.parse(url), shadowOf(result).getNextStartedActivity().getData());
	}

	@Test
	public void theAppCodeImageIsShown() throws Exception {
		openMore(CodeAppActivity.class);
		// The image counts as shown once the image loader's memory cache holds a bitmap for this
		// address.
		String address = server.url() + "images/app2wm.png";
		await(() -> !MemoryCacheUtil.findCachedBitmapsForImageUri(address,
				Globals.imageLoader.getMemoryCache()).isEmpty());
	}
}
