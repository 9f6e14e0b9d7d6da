/*
 * Converts layout coordinates to screen pixels using DartActivity's scale factors, and opens a
 * market listing.
 */
package com.jalneVio.SexyDartLite.us;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.jalneVio.common.log;

public class Utils {
	public static boolean isPro = false;
	
	/**
	 * Rounds to the nearest pixel: 40 at a scale of 1.5 gives 60.
	 */
	public static int convertCoordX(int x){
		return Math.round(x*DartActivity.WIDTH_SCALE);
	}
	
	public static int convertCoordY(int y){
		return Math.round(y*DartActivity.HEIGHT_SCALE);
	}
	
	public static void openMarket(Context context) {
		// A launch failure is logged, not rethrown.
		try {
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri
					.parse("market://details?id=com.jalneVio.SexyDartPro"));
			context.startActivity(intent);
		} catch (Exception e) {
			log.e("Dart", "", e);
		}
	}
}
