/*
 * Turns every portal call into one POST through a single shared AsyncHttpClient, so callers pass
 * only their values and a handler and receive the answer through that handler. getUrl joins the
 * base address and the interface name. post builds the parameters from alternating name/value
 * arguments. Each public method only names its interface constant and its parameters. No method
 * waits for the answer: each returns once the request is handed to the client, or right after
 * calling onFailure when a file cannot be read.
 */
package com.priritra.app769499575441a3e5b9228093c82eba57.net;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.priritra.app769499575441a3e5b9228093c82eba57.Constants;
import com.priritra.app769499575441a3e5b9228093c82eba57.Globals;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * One static method per portal interface. Each request posts to the portal's address plus the
 * interface name, with appUserId and clientType beside its own parameters. The portal's address
 * is the system property portal.url, else Constants.BASE_URL.
 */
public final class AppModelHttpClient {

	/**
	 * A single client serves all requests from every caller.
	 */
	private static final AsyncHttpClient client = new AsyncHttpClient();

	private static String getUrl(String interfaceName) {
		// The system property is read on every call, so changing portal.url affects later
		// requests.
		String base = System.getProperty("portal.url", Constants.BASE_URL);
		// The separator is added only when missing. A base "a/b" with name "c" gives "a/b/c", and
		// a base "a/b/" gives the same result rather than a doubled slash.
		return (base.endsWith("/") ? base : base + "/") + interfaceName;
	}

	/**
	 * Posts the interface with the portal id, the client type and the given name/value pairs.
	 */
	private static void post(String interfaceName, AsyncHttpResponseHandler h, Object... nameValues) {
		RequestParams params = new RequestParams();
		// These two parameters are sent with every request, ahead of the caller's own pairs.
		params.put("appUserId", Globals.appUserId);
		params.put("clientType", Constants.CLIENT_TYPE);
		// The arguments are read two at a time: index i is the name and i+1 its value. The varargs
		// need an even length, because an odd count makes nameValues[i + 1] throw
		// ArrayIndexOutOfBoundsException. Names must be Strings for the cast to work.
		for (int i = 0; i < nameValues.length; i += 2) {
			Object value = nameValues[i + 1];
			// A File is added as a file part. When RequestParams cannot find it, the handler's
			// onFailure gets the exception and the method returns before anything is sent, so the
			// handler's onStart and onFinish are never called for that attempt.
			if (value instanceof File) {
				try {
					params.put((String) nameValues[i], (File) value);
				} catch (FileNotFoundException e) {
					h.onFailure(e, e.getMessage());
					return;
				}
			} else if (value != null) {
				params.put((String) nameValues[i], String.valueOf(value));
			}
		}
		// Returns at once. The outcome reaches the handler's callbacks later.
		client.post(getUrl(interfaceName), params, h);
	}

	public static void getAppIndex(AsyncHttpResponseHandler h) {
		post(Constants.APP_INDEX, h);
	}

	public static void getAppUserInfo(AsyncHttpResponseHandler h) {
		post(Constants.APP_USER_INFO, h);
	}

	public static void getCompanyTypes(AsyncHttpResponseHandler h) {
		post(Constants.APP_COMPANY_TYPE, h);
	}

	public static void getCompanyList(String typeId, int page, AsyncHttpResponseHandler h) {
		// A null typeId is omitted, so the request then carries only the page.
		post(Constants.APP_COMPANY_LIST, h, "typeId", typeId, "page", page);
	}

	public static void getSupplyList(String typeId, int page, AsyncHttpResponseHandler h) {
		post(Constants.APP_SUPPLY_LIST, h, "typeId", typeId, "page", page);
	}

	public static void getProductCategoryList(String mid, AsyncHttpResponseHandler h) {
		post(Constants.APP_PRODUCT_CATEGORY, h, "mid", mid);
	}

	public static void getProductCategoryL3List(String mid, AsyncHttpResponseHandler h) {
		post(Constants.APP_PRODUCT_CATEGORY_L3, h, "mid", mid);
	}

	public static void getProductCategoryL4List(String mid, AsyncHttpResponseHandler h) {
		post(Constants.APP_PRODUCT_CATEGORY_L4, h, "mid", mid);
	}

	public static void getProductCategoryL5List(String mid, AsyncHttpResponseHandler h) {
		post(Constants.APP_PRODUCT_CATEGORY_L5, h, "mid", mid);
	}

	public static void publishSupply(String productType, String productName, String productDesc,
			String imagePath, String accountId, AsyncHttpResponseHandler h) {
		// imagePath is a String, so it is sent as text, unlike the File in upLoadImage.
		post(Constants.APP_PUBLISH_SUPPLY, h, "productType", productType, "productName",
				productName, "productDesc", productDesc, "imagePath", imagePath, "accountId",
				accountId);
	}

	public static void getNewsTypes(AsyncHttpResponseHandler h) {
		post(Constants.APP_NEWS_TYPE, h);
	}

	public static void getNewsList(String typeId, int page, AsyncHttpResponseHandler h) {
		post(Constants.APP_NEWS_TYPE_LIST, h, "typeId", typeId, "page", page);
	}

	public static void getNewsDetails(String newsId, AsyncHttpResponseHandler h) {
		post(Constants.APP_NEWS_DETAILS, h, "newsId", newsId);
	}

	public static void getNewsCommentList(String newsId, int page, AsyncHttpResponseHandler h) {
		// Comment interfaces take the target as "id" rather than the name the details call uses,
		// which is "newsId" here.
		post(Constants.APP_NEWS_COMMENT_LIST, h, "id", newsId, "page", page);
	}

	public static void publishNewsComment(String newsId, String accountId, String text,
			AsyncHttpResponseHandler h) {
		post(Constants.APP_PUBLISH_NEWS_COMMENT, h, "id", newsId, "accountId", accountId,
				"commentText", text);
	}

	public static void getWeiboList(int page, AsyncHttpResponseHandler h) {
		post(Constants.APP_WEIBO_LIST, h, "page", page);
	}

	public static void getWeiboCommentList(String weiboId, int page, AsyncHttpResponseHandler h) {
		post(Constants.APP_WEIBO_COMMENT_LIST, h, "id", weiboId, "page", page);
	}

	public static void publishWeiboComment(String weiboId, String accountId, String text,
			AsyncHttpResponseHandler h) {
		post(Constants.APP_PUBLISH_WEIBO_COMMENT, h, "id", weiboId, "accountId", accountId,
				"commentText", text);
	}

	public static void getProductTypes(AsyncHttpResponseHandler h) {
		post(Constants.APP_PRODUCT_TYPE, h);
	}

	public static void getProductList(String mdTypeId, String mdLevel, int page,
			AsyncHttpResponseHandler h) {
		// mdTypeId is sent as "mid", the same name the category-list calls use.
		post(Constants.APP_PRODUCT_LIST, h, "mid", mdTypeId, "mdLevel", mdLevel, "page", page);
	}

	public static void getProductDetails(String productId, AsyncHttpResponseHandler h) {
		post(Constants.APP_PRODUCT_DETAILS, h, "productId", productId);
	}

	public static void getProductCommentList(String productId, int page, AsyncHttpResponseHandler h) {
		post(Constants.APP_PRODUCT_COMMENT_LIST, h, "id", productId, "page", page);
	}

	public static void publishProductComment(String productId, String accountId, String text,
			AsyncHttpResponseHandler h) {
		post(Constants.APP_PUBLISH_PRODUCT_COMMENT, h, "id", productId, "accountId", accountId,
				"commentText", text);
	}

	public static void searchProduct(String keyword, int page, AsyncHttpResponseHandler h) {
		post(Constants.APP_PRODUCT_SEARCH, h, "keyword", keyword, "page", page);
	}

	public static void getCompanyDetails(String accountId, AsyncHttpResponseHandler h) {
		post(Constants.APP_COMPANY_DETAILS, h, "accountId", accountId);
	}

	public static void getCompanyProductList(String accountId, int page, AsyncHttpResponseHandler h) {
		post(Constants.APP_COMPANY_PRODUCT_LIST, h, "accountId", accountId, "page", page);
	}

	public static void getSupplyDetails(String sMessageId, AsyncHttpResponseHandler h) {
		post(Constants.APP_SUPPLY_DETAILS, h, "sMessageId", sMessageId);
	}

	public static void getSupplyCommentList(String sMessageId, int page, AsyncHttpResponseHandler h) {
		post(Constants.APP_SUPPLY_COMMENT_LIST, h, "id", sMessageId, "page", page);
	}

	public static void publishSupplyComment(String sMessageId, String accountId, String text,
			AsyncHttpResponseHandler h) {
		post(Constants.APP_PUBLISH_SUPPLY_COMMENT, h, "id", sMessageId, "accountId", accountId,
				"commentText", text);
	}

	public static void login(String account, String password, AsyncHttpResponseHandler h) {
		post(Constants.APP_ACCOUNT_LOGIN, h, "account", account, "password", password);
	}

	public static void register(String account, String password, String image,
			AsyncHttpResponseHandler h) {
		post(Constants.APP_REGISTER, h, "account", account, "password", password, "image", image);
	}

	public static void modifyAccount(String accountId, String account, String image,
			AsyncHttpResponseHandler h) {
		post(Constants.APP_MODIFY_ACCOUNT, h, "accountId", accountId, "account", account, "image",
				image);
	}

	public static void modifyPassword(String accountId, String oldPassword, String newPassword,
			AsyncHttpResponseHandler h) {
		// The old password is sent under "password", the same name login uses, and the new one
		// under "newPassword".
		post(Constants.APP_MODIFY_PASSWORD, h, "accountId", accountId, "password", oldPassword,
				"newPassword", newPassword);
	}

	public static void addProduct(String accountId, String productName, String productPrice,
			String productDesc, String imagePath, AsyncHttpResponseHandler h) {
		post(Constants.APP_ADD_ACCOUNT_PRODUCT, h, "accountId", accountId, "productName",
				productName, "productPrice", productPrice, "productDesc", productDesc, "imagePath",
				imagePath);
	}

	public static void getAppUser2wm(AsyncHttpResponseHandler h) {
		post(Constants.APP_USER_2WM, h);
	}

	/**
	 * Uploads the file to an image upload interface; the portal answers the image's address as
	 * "message".
	 */
	public static void upLoadImage(String interfaceName, File file, AsyncHttpResponseHandler h) {
		// Because the value is a File, post adds it as a file part named "file". interfaceName is
		// used as given and is not fixed to one Constants value.
		post(interfaceName, h, "file", file);
	}
}
