package com.jalneVio.common;

import android.util.Log;

/**
 * Short names for Android's error log, under one tag unless the caller gives its own.
 */
public class log {
	private static final String TAG = "jalneVio";

	/**
	 * Logs under the fixed tag. The three-argument form uses the caller's own tag.
	 */
	public static void e(String msg) {
		Log.e(TAG, msg);
	}

	public static void e(String tag, String msg, Throwable tr) {
		Log.e(tag, msg, tr);
	}
}
