/*
 * Holds app-wide string constants: server operation names, a base URL, a client type value, a
 * debug flag, a photo directory path, and the asset file name that Globals reads the app user id
 * from. All members are static, and every public one is final, so they can be read from anywhere
 * without creating an instance.
 */
package com.priritra.app769499575441a3e5b9228093c82eba57;

import android.os.Environment;

public class Constants {

	/**
	 * The APP_* names are compile-time String constants, so javac copies their values into every
	 * class that uses them; changing a value means recompiling those callers, not just this class.
	 */
	public static final String APP_ACCOUNT_LOGIN = "AppAccountLoginInteface";
	public static final String APP_ACCOUNT_PRODUCT_IMAGE_UPLOAD = "AppAccountProductImageUploadInteface";
	public static final String APP_ADD_ACCOUNT_PRODUCT = "AppAddAccountProductInteface";
	public static final String APP_COMPANY_DETAILS = "AppAccountTypeListMessageInteface";
	public static final String APP_COMPANY_LIST = "AppAccountTypeListInteface";
	public static final String APP_COMPANY_PRODUCT_LIST = "AppAccountProductListInteface";
	public static final String APP_COMPANY_TYPE = "AppAccountTypeInteface";

	/**
	 * 首页
	 */
	public static final String APP_INDEX = "AppIndexInteface";

	public static final String APP_MODIFY_ACCOUNT = "AppModAccountInteface";
	public static final String APP_MODIFY_PASSWORD = "AppAccountPwdUpdateInteface";
	public static final String APP_NEWS_COMMENT_LIST = "AppNewsCommListInteface";
	public static final String APP_NEWS_DETAILS = "AppNewsMessageInteface";
	public static final String APP_NEWS_TYPE = "AppNewsTypeInteface";
	public static final String APP_NEWS_TYPE_LIST = "AppNewsTypeListInteface";
	public static final String APP_PRODUCT_CATEGORY = "AppProductMDTypeInteface";
	public static final String APP_PRODUCT_CATEGORY_L3 = "AppProductMDTypeThreeInteface";
	public static final String APP_PRODUCT_CATEGORY_L4 = "AppProductMDTypeFourInteface";
	public static final String APP_PRODUCT_CATEGORY_L5 = "AppProductMDTypeFiveInteface";
	public static final String APP_PRODUCT_COMMENT_LIST = "AppAccountProductCommListInteface";
	public static final String APP_PRODUCT_DETAILS = "AppProductMDTypePMessageInteface";
	public static final String APP_PRODUCT_LIST = "AppProductMDTypePListInteface";
	public static final String APP_PRODUCT_SEARCH = "AppProductSearchInteface";
	public static final String APP_PRODUCT_TYPE = "AppProductMDInteface";
	public static final String APP_PUBLISH_NEWS_COMMENT = "AppNewsCommInteface";
	public static final String APP_PUBLISH_PRODUCT_COMMENT = "AppAccountProductCommInteface";
	public static final String APP_PUBLISH_SUPPLY = "AppSellMessagePublishInteface";
	public static final String APP_PUBLISH_SUPPLY_COMMENT = "AppSellMessageCommInteface";
	public static final String APP_PUBLISH_WEIBO_COMMENT = "AppWeiBoCommInteface";
	public static final String APP_REGISTER = "AppRegAccountInteface";
	public static final String APP_REG_ACCOUNT_IMAGE_UPLOAD = "AppRegAccountImageUploadInteface";
	public static final String APP_SELL_REPORT = "AppSellReportInteface";
	public static final String APP_SUPPLY_COMMENT_LIST = "AppSellMessageCommListInteface";
	public static final String APP_SUPPLY_DETAILS = "AppSellMessageOneInteface";
	public static final String APP_SUPPLY_LIST = "AppSellMessageListInteface";
	public static final String APP_USER_2WM = "AppUser2wmInteface";
	public static final String APP_USER_INFO = "AppUserInfoInteface";
	public static final String APP_WEIBO_COMMENT_LIST = "WeiBoCommListInterface";

	/**
	 * 微博列表
	 */
	public static final String APP_WEIBO_LIST = "AppWeiBoMessageInteface";

	/**
	 * The value ends with a slash, so a relative path can be appended directly without adding a
	 * separator.
	 */
	public static final String BASE_URL = "https://www.mobileportal.example/";

	/**
	 * 广告
	 */
	private static final String appAD = "AppADInteface";
	public static final String appAccountRatePost="AppAccountRatePostInteface";
	public static final String CLIENT_TYPE = "1";

	public static final boolean DEBUG = true;
	/**
	 * Computed once, when the class is first loaded, from
	 * Environment.getExternalStorageDirectory(). It ends with a slash so a file name can be
	 * appended directly.
	 */
	public static final String PHOTO_DIR = Environment.getExternalStorageDirectory()
			.getPath() + "/AppModleOne/photos/";
	/**
	 * Globals.parseUserId opens this file from the APK assets and reads it with an XML pull
	 * parser, taking only the text of the first <string> element.
	 */
	public static final String USER_ID_FILENAME = "appUserId.plist";
}
