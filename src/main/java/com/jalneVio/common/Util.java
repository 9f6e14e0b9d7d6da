/*
 * Market launcher and time-seeded random int helper.
 */
package com.jalneVio.common;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.util.Random;

public class Util {	
	public static boolean openMarket = false;
	
	public static boolean isPro(){
		return false;
	}
	
	public static void openMarket(Activity context) {
		try {
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri
					.parse("market://details?id=com.jalneVio.sexyPirate.pro"));
			// Set before launching, so it stays true even when the launch throws.
			openMarket = true;
			context.startActivityForResult(intent, 0);
		} catch (Exception e) {
			log.e("Util", "", e);
		}
	}
	
	public static int getRandom(){
		// Two calls in the same millisecond share a seed and return the same value.
		Random random = new Random(System.currentTimeMillis());
		return random.nextInt();
	}
}
