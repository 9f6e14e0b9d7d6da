/*
 * Draws and runs the dart game on the surface that MainCanvas supplies. Each frame paints the
 * background, target, picture, tiles and a status banner, or a full game-over screen once isOver
 * is set. A tap starts the star animation at the touch point. When that animation ends, hit()
 * compares the target number under the saved touch with the tiles' current level, which either
 * advances the level or costs a life. Lives, the star view and its frame animation come from
 * DartActivity through setActivity, setNinjaStarView and setAnimation.
 */
package com.jalneVio.SexyDartLite.us;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.jalneVio.common.MainCanvas;
import com.jalneVio.common.log;

public class DartMainCanvas extends MainCanvas {
	/**
	 * Static, so the image is decoded once and reused by later canvases. surfaceChanged rescales
	 * it in place.
	 */
	public static Bitmap sBackground;

	// Fields
	private Target mTarget;
	private Tiles mTiles;
	private Girl mGirl;
	private String titleText;
	private DartActivity mActivity;
	private ImageView mNinjaStarView;
	/**
	 * Static flag that is true from the animation's start callback until its end callback; taps
	 * are ignored while it is set.
	 */
	public static boolean onAnimation = false;
	private AnimationDrawable mNinjaStarAnimation;
	private Animation mNinjaStarTransform;

	/**
	 * Set only by encourageBuyPro. Once set, the title refresh at the end of a throw no longer
	 * replaces the pro message.
	 */
	private boolean lockTitle;

	/**
	 * Once set, onUpdate draws the game-over screen instead of the game, and the next tap finishes
	 * the activity.
	 */
	private boolean isOver = false;

	public DartMainCanvas(Context context) {
		super(context);
	}

	public DartMainCanvas(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public DartMainCanvas(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void initialize() {
		Log.e("###########", "Init main canvas");
		// Only the first canvas decodes and scales the picture; later ones keep the static copy.
		if (sBackground == null) {
			sBackground = BitmapFactory.decodeResource(getContext()
					.getResources(), R.drawable.bg_beach);
			sBackground = Bitmap.createScaledBitmap(sBackground, mWidth,
					mHeight, true);
		}

		mTarget = new Target(getContext().getResources());
		mTiles = new Tiles(getContext().getResources());
		mGirl = new Girl(getContext().getResources(), DartActivity.girlId);
		// The opening title fixes level 1 and five lives, which matches MAX_LIVES. Later titles
		// are built in onAnimationEnd.
		titleText = "Hit number 1 to open correspoding tile - Lives Left: 5";
		lockTitle = false;

	}

	public ImageView getNinjaStarView() {
		return mNinjaStarView;
	}

	public void setNinjaStarView(ImageView targetView) {
		mNinjaStarView = targetView;
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
		super.surfaceChanged(holder, format, width, height);
		// Rescales the shared background to mWidth and mHeight after super.surfaceChanged has run.
		sBackground = Bitmap.createScaledBitmap(sBackground, mWidth, mHeight,
				true);
	}

	@Override
	protected void onUpdate(Canvas canvas, long delta) {
		// Order matters here, because each later draw paints over the earlier ones, so the lives
		// and the banner end up on top.
		if (!isOver) {
			canvas.drawBitmap(sBackground, 0, 0, mPaint);
			mTarget.onUpdate(canvas, mPaint);
			mGirl.onUpdate(canvas, mPaint);
			mTiles.onUpdate(canvas, mPaint);
			mActivity.getLivesManager().onUpdate(canvas, mPaint);

			// draw top text
			mPaint.setColor(Color.RED);
			// Makes the banner half transparent. The later setColor(Color.WHITE) sets alpha back
			// to full, so the text is opaque.
			mPaint.setAlpha(128);

			// The banner covers x 0 to 800 and y 0 to 40 in the coordinates passed to
			// Utils.convertCoordX and convertCoordY.
			canvas.drawRect(new Rect(Utils.convertCoordX(0), 0, Utils
					.convertCoordX(800), Utils.convertCoordY(40)), mPaint);

			mPaint.setColor(Color.WHITE);
			mPaint.setTextSize(Utils.convertCoordY(20));
			canvas.drawText(titleText, Utils.convertCoordX(10), Utils
					.convertCoordY(30), mPaint);
		} else {
			mPaint.setColor(Color.RED);
			canvas.drawRect(new Rect(Utils.convertCoordX(0), 0, Utils
					.convertCoordX(800), Utils.convertCoordY(480)), mPaint);
			mPaint.setColor(Color.WHITE);
			mPaint.setTextSize(Utils.convertCoordY(70));
			// Centres both lines of text on x 400, the middle of the 800-wide coordinates.
			mPaint.setTextAlign(Paint.Align.CENTER);
			canvas.drawText("GAME OVER!", Utils.convertCoordX(400), Utils
					.convertCoordY(150), mPaint);
			canvas.drawText("Please Tap to continue", Utils.convertCoordX(400),
					Utils.convertCoordY(300), mPaint);
		}

	}

	public void setActivity(DartActivity activity) {
		mActivity = activity;
	}

	public void setAnimation(AnimationDrawable anim) {
		log.e("DartMainCanvas >>> setAnimation()");
		mNinjaStarAnimation = anim;
	}

	@Override
	protected void onPause() {
		super.onPause();
		Sound.pause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		Sound.playBackgroundMusic();
	}

	private int lastTouchX;
	private int lastTouchY;

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		log.e("DartMainCanvas >>> onTouchEvent()");
		// A tap on the game-over screen finishes the activity. Lives are zero at that point, so
		// the throw branch below is skipped and only a log line is written.
		if (isOver) {
			gameOver();
		}
		if (!onAnimation && mActivity.getLivesManager().getLivesLeft() > 0) {
			Sound.fire();
			lastTouchX = (int) event.getX();
			lastTouchY = (int) event.getY();

			// The star view is 200 by 200 in layout units, scaled to the screen. A scale of 1.6
			// gives 320 by 320.
			int width = Math.round(DartActivity.WIDTH_SCALE * 200);
			int height = Math.round(DartActivity.HEIGHT_SCALE * 200);
			RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(width, height);
			// These margins put the view's bottom-right corner at the touch point. With a scale of
			// 1 and a tap at (500, 300), the margins are 300 and 100.
			param.leftMargin = lastTouchX - param.width;
			param.topMargin = lastTouchY - param.height;
			mNinjaStarView.setEnabled(true);
			mNinjaStarView.setLayoutParams(param);

			log.e("--Margin: (" + param.leftMargin + ", " + param.topMargin
					+ ")");

			// A fresh animation and listener are made for each throw, so the end callback always
			// refers to the current throw.
			mNinjaStarTransform = AnimationUtils.loadAnimation(mActivity,
					R.anim.ninjastar_transform);
			mNinjaStarTransform
					.setAnimationListener(new Animation.AnimationListener() {

						public void onAnimationEnd(Animation animation) {
							log.e("onAnimationEnd(): " + animation);

							// Collapses the star view to 0 by 0 so it disappears before the throw
							// is scored.
							RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(0, 0);
							mActivity.getMainCanvas().getNinjaStarView()
									.setLayoutParams(param);
							// hit() scores lastTouchX and lastTouchY, the touch saved when the
							// throw began, not the star's final position.
							mActivity.getMainCanvas().hit();
							onAnimation = false;

							// Rebuilds the title with the level and lives left after scoring,
							// unless encourageBuyPro has locked it.
							if (!lockTitle) {
								titleText = "Hit number "
										+ mTiles.getCurrentLevel()
										+ " to open correspoding tile - Lives Left: "
										+ mActivity.getLivesManager()
												.getLivesLeft();
							}
						}

						public void onAnimationRepeat(Animation animation) {
							log.e("onAnimationRepeat(): " + animation);
						}

						public void onAnimationStart(Animation animation) {
							log.e("onAnimationStart(): " + animation);
							onAnimation = true;
						}
					});
			mNinjaStarView.startAnimation(mNinjaStarTransform);

			// If no frame animation was handed in, a new one is taken from the activity before it
			// starts.
			if (mNinjaStarAnimation == null)
				mNinjaStarAnimation = mActivity.getNinjaStartAnimation();
			mNinjaStarAnimation.start();

		} else {
			if (mActivity.getLivesManager().getLivesLeft() > 0)
				log.e("DartMainCanvas >>> onTouchEvent() >>> An animation is performing");
			else
				log.e("DartMainCanvas >>> onTouchEvent() >>> You have no live left");
		}

		// Gives back the base class's result whether or not a throw started.
		return super.onTouchEvent(event);
	}

	/**
	 * Scores the last throw: a correct number advances the game, anything else costs a life, and
	 * reaching zero lives ends the round.
	 */
	public void hit() {
		int hit = mTarget.isOnHit(lastTouchX, lastTouchY);
		log.e("--Target number is on hit: " + hit);
		// A negative number from isOnHit counts as a miss. For example, at level 3, hitting 3
		// opens a tile, while hitting 5 or nothing costs a life.
		if (hit > -1 && hit == mTiles.getCurrentLevel()) {
			Sound.hit();

			// Non-pro builds stop at numbers above 6. The title is locked and the dialog is shown,
			// and no tile opens, the level stays and no life is lost.
			if (hit > 6 && !Utils.isPro) {
				encourageBuyPro();
				mActivity.encouragePro();
			} else {
				mTiles.openATile(hit);
				mTiles.levelUp();
				mTarget.speedUp();
				// A correct hit brings lives back to MAX_LIVES.
				mActivity.getLivesManager().resetLives();
			}
		} else {
			Sound.miss();
			mActivity.getLivesManager().minusLive();

			// At zero lives the screen switches to game over and Sound.stop releases all audio.
			if (mActivity.getLivesManager().getLivesLeft() == 0) {
				isOver = true;
				Sound.stop();
			}
		}
	}

	public void encourageBuyPro() {
		titleText = "Please purchase pro version to open all tiles";
		lockTitle = true;
	}

	/**
	 * Ending the activity returns the player to DartMainMenu, which started it with
	 * startActivityForResult.
	 */
	public void gameOver() {
		mActivity.finish();
	}
}
