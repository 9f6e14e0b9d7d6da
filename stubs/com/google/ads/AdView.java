/*
 * Stand-in for the AdMob SDK's banner view: a grey box of the banner's size marked "Ad". It
 * fetches and shows no ad.
 */
package com.google.ads;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView {
	public AdView(Activity activity, AdSize size, String adUnitId) {
		super(activity);
		float density = activity.getResources().getDisplayMetrics().density;
		setWidth(Math.round(size.widthDp * density));
		setHeight(Math.round(size.heightDp * density));
		setGravity(Gravity.CENTER);
		setBackgroundColor(Color.LTGRAY);
		setTextColor(Color.BLACK);
		setText("Ad");
	}

	/**
	 * Empty here, so nothing is fetched or shown. The SDK's loadAd requests an ad over the
	 * network.
	 */
	public void loadAd(AdRequest request) {
	}
}
