package com.priritra.app769499575441a3e5b9228093c82eba57.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.priritra.app769499575441a3e5b9228093c82eba57.Globals;
import com.priritra.app769499575441a3e5b9228093c82eba57.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class CommonUtils {

	private static final Pattern MILLIS = Pattern.compile("-?\\d{10,}");
	private static final Pattern CHINESE = Pattern.compile("[\u4e00-\u9fa5]");

	/**
	 * True only on the first call ever: the launch is recorded as it is checked.
	 */
	public static boolean checkFirstLaunch(Context context) {
		SharedPreferences prefs = context.getSharedPreferences("launch", Context.MODE_PRIVATE);
		boolean first = prefs.getBoolean("firstLaunch", true);
		if (first) {
			prefs.edit().putBoolean("firstLaunch", false).commit();
		}
		return first;
	}

	/**
	 * The portal sends times as "/Date(millis)/"; they show as "yyyy-MM-dd HH:mm". Other text
	 * is shown as it came.
	 */
	public static String formatDate(String date) {
		if (date == null) {
			return "";
		}
		Matcher m = MILLIS.matcher(date);
		if (!m.find()) {
			return date;
		}
		return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA)
				.format(new Date(Long.parseLong(m.group())));
	}

	/**
	 * Loads url into the view, with defaultResId while loading, for no url and on failure.
	 */
	public static void setImageView(Context context, ImageView view, String url, int defaultResId) {
		DisplayImageOptions options = new DisplayImageOptions.Builder().cacheInMemory(true)
				.cacheOnDisc(true).showStubImage(defaultResId).showImageForEmptyUri(defaultResId)
				.showImageOnFail(defaultResId).build();
		Globals.imageLoader.displayImage(url, view, options);
	}

	public static int getDefaultDrawableId() {
		return R.drawable.ic_list_item_image_default;
	}

	public static boolean containsChinese(String text) {
		return text != null && CHINESE.matcher(text).find();
	}
}
