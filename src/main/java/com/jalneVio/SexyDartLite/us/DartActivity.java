/*
 * Runs one game round. It first turns the screen size into scale factors against an 800 by 480
 * layout, then reads the chosen picture's drawable resource id from the intent and starts the
 * sound. After that it links the canvas to this activity and to the star image view, and creates a
 * fresh LivesManager. The canvas calls back into this activity for lives, for a new star animation
 * and for the pro dialog. Non-pro builds also get a banner.
 */
package com.jalneVio.SexyDartLite.us;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.jalneVio.common.BaseActivity;
import com.jalneVio.common.GameScreenActivity;
import com.jalneVio.common.log;

public class DartActivity extends GameScreenActivity {
	// Fields
	private LivesManager livesManager;
	private DartMainCanvas mainCanvas;

	/**
	 * Screen width divided by 800, kept static so Girl and the canvas's touch code can read it.
	 * For example, a 1280-wide screen gives 1.6, which turns 200 into 320.
	 */
	public static float WIDTH_SCALE;
	public static float HEIGHT_SCALE;

	/**
	 * Holds a drawable resource id, not a small index. It keeps its previous value when the intent
	 * has no extras.
	 */
	public static int girlId;

	@Override
	public DartMainCanvas getMainCanvas() {
		return mainCanvas;
	}

	public LivesManager getLivesManager() {
		return livesManager;
	}

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Both scales are set before the layout is inflated, because Girl's constructor and the
		// canvas's touch code read them.
		WIDTH_SCALE = (float) BaseActivity.getWidth() / 800;
		HEIGHT_SCALE = (float) BaseActivity.getHeight() / 480;

		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			// Reads the value that DartMainMenu.startGame stored under GIRL_ID, which is the
			// drawable id of the tapped picture.
			girlId = (Integer) extras.get(DartMainMenu.GIRL_ID);
		}

		setContentView(R.layout.game_screen);
		// init has to come before playBackgroundMusic, because the music player is created with
		// the context that init stores.
		Sound.init(this);
		Sound.playBackgroundMusic();
		mainCanvas = (DartMainCanvas) findViewById(R.id.canvas);
		// The canvas reads lives and the star animation through this reference, so it is set right
		// after the view is found.
		mainCanvas.setActivity(this);
		livesManager = new LivesManager();

		// Gives the canvas both the frame animation and the view it moves and resizes on each
		// throw.
		ImageView img = (ImageView) findViewById(R.id.touchTarget);
		img.setBackgroundResource(R.drawable.ninjastar_animation);
		mainCanvas.setAnimation((AnimationDrawable) img.getBackground());
		mainCanvas.setNinjaStarView(img);
		// The banner in addAds is attached to this layout, so it has to be found first.
		mLayout = (RelativeLayout) findViewById(R.id.startScreen);

		if (!Utils.isPro) {
			addAds();
		}
	}

	/**
	 * Resets the star view's background and returns the new frame animation. The canvas falls back
	 * on it when it has no stored animation.
	 */
	public AnimationDrawable getNinjaStartAnimation() {
		ImageView img = (ImageView) findViewById(R.id.touchTarget);
		img.setBackgroundResource(R.drawable.ninjastar_animation);
		return (AnimationDrawable) img.getBackground();
	}

	/**
	 * Shrinks the star view to 0 by 0, the same way the canvas hides it after each throw.
	 */
	public void hideNinjaView() {
		log.e("DartActivity >>> HideNinjaStarView()");
		RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(0, 0);
		mainCanvas.getNinjaStarView().setLayoutParams(param);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	protected final String ADS_ID = "YOUR_ADMOB_PUBLISHER_ID";
	private AdView mAdView;
	private RelativeLayout mLayout;

	/**
	 * The params are read back only after addView, because a view added without params gets the
	 * parent's default RelativeLayout params, which is what makes the cast work. The bottom and
	 * right rules then pin the banner to that corner.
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

	/**
	 * Posts through mHandler so the canvas's hit handling can call this method.
	 * setCancelable(false) stops the back key from dismissing the dialog, so only the market or
	 * Cancel button closes it.
	 */
	public void encouragePro() {
		mHandler.post(new Runnable() {
			@Override
			public void run() {
				AlertDialog.Builder builder = new AlertDialog.Builder(
						DartActivity.this);
				builder.setTitle(R.string.app_name)
						.setMessage(
								"Buy pro version for more girls, and you can open more tiles.")
						.setCancelable(false)
						.setPositiveButton("Go to market",
								new DialogInterface.OnClickListener() {
									public void onClick(
											DialogInterface dialog, int id) {
										Utils.openMarket(DartActivity.this);
									}
								})
						.setNegativeButton("Cancel",
								new DialogInterface.OnClickListener() {
									public void onClick(
											DialogInterface dialog, int which) {
										dialog.dismiss();
									}
								});
				AlertDialog alert = builder.create();
				alert.show();
			}
		});

	}
}
