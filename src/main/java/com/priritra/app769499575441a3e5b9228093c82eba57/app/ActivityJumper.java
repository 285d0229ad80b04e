/*
 * Starts activities on behalf of a calling Activity, each through a static helper that builds an
 * Intent. Most helpers target one screen explicitly and add at most a few extras under fixed
 * string keys. Because those keys are literals written here, a target activity must read exactly
 * the same key to get its value. Two helpers are implicit instead: one opens a URL in whatever app
 * handles it, and one asks for an image and returns the pick to the caller's onActivityResult.
 */
package com.priritra.app769499575441a3e5b9228093c82eba57.app;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.priritra.app769499575441a3e5b9228093c82eba57.app.activity.GestureDetectorActivity;
import com.priritra.app769499575441a3e5b9228093c82eba57.app.activity.MainActivity;
import com.priritra.app769499575441a3e5b9228093c82eba57.app.company.activity.CompanyDetailsActivity;
import com.priritra.app769499575441a3e5b9228093c82eba57.app.company.activity.CompanyProductListActivity;
import com.priritra.app769499575441a3e5b9228093c82eba57.app.more.activity.AccountInfoActivity;
import com.priritra.app769499575441a3e5b9228093c82eba57.app.more.activity.DirectionActivity;
import com.priritra.app769499575441a3e5b9228093c82eba57.app.more.activity.LoginActivity;
import com.priritra.app769499575441a3e5b9228093c82eba57.app.more.activity.RegisterActivity;
import com.priritra.app769499575441a3e5b9228093c82eba57.app.more.activity.ScanResultActivity;
import com.priritra.app769499575441a3e5b9228093c82eba57.app.news.activity.NewsCommentActivity;
import com.priritra.app769499575441a3e5b9228093c82eba57.app.news.activity.NewsDetailsActivity;
import com.priritra.app769499575441a3e5b9228093c82eba57.app.product.activity.ProductCategoryBreadCrumbsActivity;
import com.priritra.app769499575441a3e5b9228093c82eba57.app.product.activity.ProductCommentActivity;
import com.priritra.app769499575441a3e5b9228093c82eba57.app.product.activity.ProductDetailsActivity;
import com.priritra.app769499575441a3e5b9228093c82eba57.app.supply.activity.SupplyCommentActivity;
import com.priritra.app769499575441a3e5b9228093c82eba57.app.supply.activity.SupplyDetailsActivity;
import com.priritra.app769499575441a3e5b9228093c82eba57.app.weibo.activity.WeiboCommentActivity;
import com.priritra.app769499575441a3e5b9228093c82eba57.app.weibo.activity.WeiboDetailsActivity;
import com.priritra.app769499575441a3e5b9228093c82eba57.app.weibo.activity.WeiboSrcActivity;
import com.priritra.app769499575441a3e5b9228093c82eba57.pojo.ProductCategoryL1;
import com.priritra.app769499575441a3e5b9228093c82eba57.pojo.ProductCategoryL2;
import com.priritra.app769499575441a3e5b9228093c82eba57.pojo.Weibo;
import com.priritra.app769499575441a3e5b9228093c82eba57.util.zxing.CaptureActivity;

public final class ActivityJumper {

	/**
	 * Starts the given activity class with no extras or flags, for screens that need no input.
	 */
	public static void jumpTo(Activity context, Class<? extends Activity> c) {
		context.startActivity(new Intent(context, c));
	}

	/**
	 * With FLAG_ACTIVITY_CLEAR_TOP, if AccountInfoActivity is already in the task, the activities
	 * above it are finished and it comes to the front instead of a second copy being stacked.
	 */
	public static void jumpToAccountInfoActivity(Activity context) {
		context.startActivity(new Intent(context, AccountInfoActivity.class)
				.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
	}

	/**
	 * Implicit ACTION_VIEW intent. Uri.parse does no validation, and if no installed app can
	 * handle the URI, startActivity throws ActivityNotFoundException.
	 */
	public static void jumpToBrowser(Activity context, String url) {
		context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}

	public static void jumpToCodeScanActivity(Activity context) {
		context.startActivity(new Intent(context, CaptureActivity.class));
	}

	/**
	 * Uses the same "accountId" key as jumpToCompanyProductListActivity, so both screens can be
	 * opened with one company id.
	 */
	public static void jumpToCompanyDetailsActivity(Activity context,
			String accountId) {
		context.startActivity(new Intent(context, CompanyDetailsActivity.class)
				.putExtra("accountId", accountId));
	}

	public static void jumpToCompanyProductListActivity(Activity context,
			String accountId) {
		context.startActivity(new Intent(context,
				CompanyProductListActivity.class).putExtra("accountId",
				accountId));
	}

	public static void jumpToDirectionActivity(Activity context) {
		context.startActivity(new Intent(context, DirectionActivity.class));
	}

	public static void jumpToLoginActivity(Activity context) {
		context.startActivity(new Intent(context, LoginActivity.class));
	}

	/**
	 * CLEAR_TOP returns to an existing MainActivity and finishes everything stacked above it,
	 * instead of adding a new instance on top.
	 */
	public static void jumpToMainActivity(Activity context) {
		context.startActivity(new Intent(context, MainActivity.class)
				.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
	}

	/**
	 * Shares the "newsId" key with jumpToNewsDetailsActivity.
	 */
	public static void jumpToNewsCommentActivity(Activity context, String id) {
		context.startActivity(new Intent(context, NewsCommentActivity.class)
				.putExtra("newsId", id));
	}

	public static void jumpToNewsDetailsActivity(Activity context, String id) {
		context.startActivity(new Intent(context, NewsDetailsActivity.class)
				.putExtra("newsId", id));

	}

	/**
	 * Both category objects go in as Intent extras, so their types must be Serializable or
	 * Parcelable for putExtra to accept them. The calling code here passes no check for null, so
	 * either may arrive as a null extra.
	 */
	public static void jumpToProductCategoryBreadCrumbsActivity(
			Activity context, ProductCategoryL1 pc1, ProductCategoryL2 pc2) {
		context.startActivity(new Intent(context,
				ProductCategoryBreadCrumbsActivity.class)
				.putExtra("pc1", pc1).putExtra("pc2", pc2));
	}

	public static void jumpToProductCommentActivity(Activity context,
			String productId) {
		context.startActivity(new Intent(context, ProductCommentActivity.class)
				.putExtra("productId", productId));
	}

	public static void jumpToProductDetailsActivity(Activity context,
			String productId) {
		context.startActivity(new Intent(context, ProductDetailsActivity.class)
				.putExtra("productId", productId));
	}

	public static void jumpToRegisterActivity(Activity context) {
		context.startActivity(new Intent(context, RegisterActivity.class));
	}

	public static void jumpToScanResultActivity(Activity context, String result) {
		context.startActivity(new Intent(context, ScanResultActivity.class)
				.putExtra("result", result));
	}

	public static void jumpToSelectPhoto(Activity context, int requestCode) {
		Intent intent = new Intent();
		intent.setType("image/*"); // 选择图片
		intent.setAction(Intent.ACTION_GET_CONTENT);
		context.startActivityForResult(intent, requestCode);
	}

	/**
	 * Uses the same "sMessageId" key as jumpToSupplyDetailsActivity.
	 */
	public static void jumpToSupplyCommentActivity(Activity context,
			String sMessageId) {
		context.startActivity(new Intent(context, SupplyCommentActivity.class)
				.putExtra("sMessageId", sMessageId));
	}

	public static void jumpToSupplyDetailsActivity(Activity context,
			String sMessageId) {
		context.startActivity(new Intent(context, SupplyDetailsActivity.class)
				.putExtra("sMessageId", sMessageId));
	}

	public static void jumpToTestActivity(Activity context) {
		context.startActivity(new Intent(context,
				GestureDetectorActivity.class));
	}

	/**
	 * The whole Weibo object travels as the "weibo" extra, as in jumpToWeiboDetailsActivity,
	 * rather than an id string like the other detail screens.
	 */
	public static void jumpToWeiboCommentActivity(Activity context, Weibo weibo) {
		context.startActivity(new Intent(context, WeiboCommentActivity.class)
				.putExtra("weibo", weibo));
	}

	public static void jumpToWeiboDetailsActivity(Activity context, Weibo weibo) {
		context.startActivity(new Intent(context, WeiboDetailsActivity.class)
				.putExtra("weibo", weibo));
	}

	/**
	 * The URL is passed as the "weiboUrl" extra to an in-app activity rather than to an external
	 * browser.
	 */
	public static void jumpToWeiboSrcActivity(Activity context,
			String weiboUrl) {
		context.startActivity(new Intent(context, WeiboSrcActivity.class)
				.putExtra("weiboUrl", weiboUrl));
	}
}
