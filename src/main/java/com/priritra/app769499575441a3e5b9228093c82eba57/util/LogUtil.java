/*
 * Thin wrappers over android.util.Log, so a call costs only a flag check when logging is off; tag
 * and message pass through unchanged.
 */
package com.priritra.app769499575441a3e5b9228093c82eba57.util;

import android.util.Log;

import com.priritra.app769499575441a3e5b9228093c82eba57.Constants;

/**
 * Logs only while Constants.DEBUG is on.
 */
public final class LogUtil {

	public static void debug(String tag, String msg) {
		if (Constants.DEBUG) {
			Log.d(tag, msg);
		}
	}

	public static void error(String tag, String msg) {
		if (Constants.DEBUG) {
			Log.e(tag, msg);
		}
	}
}
