/*
 * Keeps process-wide static state for the app and builds it in one pass through init. That state
 * covers the navigation and "more" menu lists, the configured image loader singleton, the
 * preferences helper and the app user id. The ad lists and the shared Gson are ready when the
 * class loads. The user id comes from preferences when one is stored there; otherwise it is read
 * from an XML asset and written back to preferences, so later launches take the preference path.
 */
package com.priritra.app769499575441a3e5b9228093c82eba57;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Xml;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.priritra.app769499575441a3e5b9228093c82eba57.model.moremenu.AbsMoreMenu;
import com.priritra.app769499575441a3e5b9228093c82eba57.model.moremenu.MoreMenuFactory;
import com.priritra.app769499575441a3e5b9228093c82eba57.model.navimenu.AbsNaviMenu;
import com.priritra.app769499575441a3e5b9228093c82eba57.model.navimenu.NaviMenuFactory;
import com.priritra.app769499575441a3e5b9228093c82eba57.pojo.Ad;
import com.priritra.app769499575441a3e5b9228093c82eba57.util.PreferencesUtils;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;

public final class Globals {

	/**
	 * Stays null if the preference holds null, or if the asset file cannot be read or has no
	 * <string> element.
	 */
	public static String appUserId;
	public static Ad bottomAd;
	public static String companyLogo;
	public static Gson gson = new GsonBuilder().disableHtmlEscaping()
			.setFieldNamingPolicy(FieldNamingPolicy.UPPER_CAMEL_CASE).create();
	public static ImageLoader imageLoader;
	public static List<AbsMoreMenu> moreMenuList;

	/**
	 * 企业轮播广告
	 */
	public static List<Ad> companyAdList = new ArrayList<Ad>();

	/**
	 * 产品轮播广告
	 */
	public static List<Ad> productAdList = new ArrayList<Ad>();

	/**
	 * 新闻轮播广告
	 */
	public static List<Ad> newsAdList = new ArrayList<Ad>();
	public static List<AbsNaviMenu> naviMenuList;

	public static PreferencesUtils preferencesUtils;
	/**
	 * 供应轮播广告
	 */
	public static List<Ad> supplyAdList = new ArrayList<Ad>();

	/**
	 * 微博轮播广告
	 */
	public static List<Ad> weiboAdList = new ArrayList<Ad>();

	/**
	 * Order matters for any caller of the menus, imageLoader or preferencesUtils: those fields
	 * stay null until init has run.
	 */
	public static void init(Context context) {
		initNaviMenus();
		initMoreMenus();
		initImageLoader(context);
		initPreferencesUtil(context);
		initAppUserId(context);
	}

	/**
	 * An empty string from preferences means "not stored yet" and triggers the asset lookup. A
	 * null result does not: "".equals(null) is false, so appUserId would simply be set to null.
	 */
	private static void initAppUserId(Context context) {
		String id = PreferencesUtils.getInstance(context).getAppUserId();
		if ("".equals(id))
			appUserId = parseUserId(context);
		else
			appUserId = id;
	}

	/**
	 * RGB_565 stores 2 bytes per pixel instead of 4, halving bitmap memory at the cost of
	 * transparency. IN_SAMPLE_INT shrinks images by whole-number factors while decoding. The same
	 * default drawable is shown while loading, for an empty URI and on failure.
	 */
	private static void initImageLoader(Context context) {
		DisplayImageOptions defaultOptions = new DisplayImageOptions.Builder()
				.cacheInMemory(true).cacheOnDisc(true)
				.imageScaleType(ImageScaleType.IN_SAMPLE_INT)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.showStubImage(R.drawable.ic_list_item_image_default)
				.showImageForEmptyUri(R.drawable.ic_list_item_image_default)
				.showImageOnFail(R.drawable.ic_list_item_image_default)
				.build();
		ImageLoaderConfiguration configuration = new ImageLoaderConfiguration.Builder(
				context)
				.defaultDisplayImageOptions(defaultOptions).threadPriority(3)
				.denyCacheImageMultipleSizesInMemory()
				.discCacheFileNameGenerator(new Md5FileNameGenerator())
				.writeDebugLogs().build();
		// ImageLoader is a library singleton; init must run before any display call made through
		// it.
		imageLoader=ImageLoader.getInstance();
		imageLoader.init(configuration);
	}

	private static void initMoreMenus() {
		moreMenuList = new ArrayList<AbsMoreMenu>();
		moreMenuList.add(MoreMenuFactory
				.createMenu(MoreMenuFactory.MenuType.ADDPRODUCT));
		moreMenuList.add(MoreMenuFactory
				.createMenu(MoreMenuFactory.MenuType.PRODUCTSEARCH));
		moreMenuList.add(MoreMenuFactory
				.createMenu(MoreMenuFactory.MenuType.NEARSEARCH));
		moreMenuList.add(MoreMenuFactory
				.createMenu(MoreMenuFactory.MenuType.CODESCAN));
		moreMenuList.add(MoreMenuFactory
				.createMenu(MoreMenuFactory.MenuType.CODEAPP));
		moreMenuList.add(MoreMenuFactory
				.createMenu(MoreMenuFactory.MenuType.ABOUTUS));
	}

	private static void initNaviMenus() {
		naviMenuList = new ArrayList<AbsNaviMenu>();
		naviMenuList.add(NaviMenuFactory
				.createMenu(NaviMenuFactory.MenuTypeNavi.NEWS));
		naviMenuList.add(NaviMenuFactory
				.createMenu(NaviMenuFactory.MenuTypeNavi.WEIBO));
		naviMenuList.add(NaviMenuFactory
				.createMenu(NaviMenuFactory.MenuTypeNavi.PRODUCT));
		naviMenuList.add(NaviMenuFactory
				.createMenu(NaviMenuFactory.MenuTypeNavi.COMPANY));
		naviMenuList.add(NaviMenuFactory
				.createMenu(NaviMenuFactory.MenuTypeNavi.SUPPLY));
	}

	private static void initPreferencesUtil(Context context) {
		preferencesUtils = PreferencesUtils.getInstance(context);
	}

	/**
	 * Walks parse events until the first start tag named "string" (case-insensitive) and takes its
	 * text. Any exception, including a missing asset, is printed and leaves id null. The stream is
	 * closed whether or not parsing succeeded.
	 */
	private static String parseUserId(Context context) {
		String id = null;
		InputStream in = null;
		try {
			in = context.getAssets().open(Constants.USER_ID_FILENAME);
			XmlPullParser parser = Xml.newPullParser();
			parser.setInput(in, "UTF-8");
			int type = parser.getEventType();
			while (type != XmlPullParser.END_DOCUMENT) {
				if (XmlPullParser.START_TAG == type
						&& parser.getName().equalsIgnoreCase("string")) {
					id = parser.nextText();
					break;
				}
				type = parser.next();
			}
		} catch (Exception e) {
			System.out.println(e.getMessage());
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
					;
				}
			}
		}
		// Only a found id is saved, so a failed lookup is retried on the next launch.
		if (id != null)
			PreferencesUtils.getInstance(context).setAppUserId(id);
		return id;
	}
}
