/*
 * Shows the menu: a blinking prompt and three pictures. Tapping a picture starts DartActivity with
 * that picture's drawable resource id as an intent extra. Non-pro builds also get a banner and a
 * visible button that opens the market. The handler created here is the one later code can post
 * to.
 */
package com.jalneVio.SexyDartLite.us;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.jalneVio.common.BaseActivity;

public class DartMainMenu extends BaseActivity {
	/**
	 * Intent extra key. The value stored under it is a drawable resource id, not a number from the
	 * enum below.
	 */
	public static final String GIRL_ID = "WHAT GIRL TO PLAY";
	public static final String PRO_PACKAGE = "com.jalneVio.SexyDartPro";

	/**
	 * Each constant carries a fixed number from 0 to 2, returned by value().
	 */
	public enum Girl {
		YAMI(0), AOI(1), HATANO(2);

		private int value;

		Girl(int value) {
			this.value = value;
		}

		public int value() {
			return value;
		}
	}

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		// Created in onCreate, so the handler is bound to the main thread's looper.
		mHandler = new Handler();
		mLayout = (RelativeLayout) findViewById(R.id.startScreen);

		TextView chooseGirl = (TextView) findViewById(R.id.chooseGirlText);
		// Fades from invisible to opaque over 600 ms, then runs in reverse, forever, so the prompt
		// blinks.
		Animation anim = new AlphaAnimation(0.0f, 1.0f);
		anim.setDuration(600); //You can manage the blinking time with this parameter
		anim.setRepeatMode(Animation.REVERSE);
		anim.setRepeatCount(Animation.INFINITE);
		chooseGirl.setAnimation(anim);

		
		
		ImageView girl1 = (ImageView) findViewById(R.id.girl1);
		ImageView girl2 = (ImageView) findViewById(R.id.girl2);
		ImageView girl3 = (ImageView) findViewById(R.id.girl3);

		girl1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startGame(R.drawable.girl_lily_aldridge);
			}
		});

		girl2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startGame(R.drawable.girl_miranda_kerr);
			}
		});

		girl3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startGame(R.drawable.girl_rosie_huntington_whiteley);
			}
		});

		if (!Utils.isPro) {
			addAds();
			ImageView btn = (ImageView) findViewById(R.id.toPro);
			btn.setVisibility(View.VISIBLE);
			btn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Utils.openMarket(DartMainMenu.this);
				}
			});
		}
	}

	/**
	 * Sends the drawable id under GIRL_ID. DartActivity reads it into its static girlId, and Girl
	 * then draws it. The request code is 0.
	 */
	private void startGame(int girlId) {
		Intent i = new Intent(DartMainMenu.this, DartActivity.class);
		i.putExtra(GIRL_ID, girlId);
		startActivityForResult(i, 0);
	}

	// Ads

	protected final String ADS_ID = "YOUR_ADMOB_PUBLISHER_ID";
	private AdView mAdView;

	private RelativeLayout mLayout;

	/**
	 * The params are cast only after addView, because a view added without params gets
	 * RelativeLayout's default params, which the bottom-right rules then change.
	 */
	private void addAds() {
		// Create the adView
		mAdView = new AdView(this, AdSize.BANNER, ADS_ID);

		// Add the adView to the layout

		mLayout.addView(mAdView);

		// Align the banner to the bottom right
		RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) mAdView.getLayoutParams();

		param.alignWithParent = true;
		param.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		param.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

		// Initiate a generic request to load it with an ad
		AdRequest ad = new AdRequest();
		mAdView.loadAd(ad);
		mAdView.setVisibility(View.VISIBLE);

	}
}
