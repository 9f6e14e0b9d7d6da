package com.jalneVio.common;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;

/**
 * Root of every activity: it keeps the running activity and the screen size for the canvases and
 * sprites, and a handler for work that must run on the UI thread.
 */
public class BaseActivity extends Activity {
	/**
	 * Replaced by every onCreate, so it holds the most recently created activity, not the visible
	 * one. The sizes stay 0 until then.
	 */
	private static BaseActivity sInstance;
	private static int sWidth;
	private static int sHeight;

	protected Handler mHandler;

	public static BaseActivity getInstance() {
		return sInstance;
	}

	public static int getWidth() {
		return sWidth;
	}

	public static int getHeight() {
		return sHeight;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		sInstance = this;
		// Set before subclasses inflate their layouts, since the canvas reads the size when it is
		// created.
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		sWidth = metrics.widthPixels;
		sHeight = metrics.heightPixels;
		// Built in onCreate on the main thread, so it posts to the UI thread's looper.
		mHandler = new Handler();
	}
}
