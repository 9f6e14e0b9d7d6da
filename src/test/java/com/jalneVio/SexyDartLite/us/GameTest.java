/*
 * Drives the game screen with real touch events on the window's decor view, then checks three
 * things: the star view's layout and animation, one frame drawn into a bitmap whose text calls are
 * recorded, and Sound's static music player, read by reflection. Each test starts a fresh activity
 * and pauses the choreographer, so the star's flight moves only when idle or land advances the
 * main looper's clock. throwAt aims throws at a board number, and taps at x 500, right of the
 * board, are misses.
 */
package com.jalneVio.SexyDartLite.us;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The game screen on an 800x480 screen (design scale 1), as the menu starts it. */
@RunWith(RobolectricTestRunner.class)
public class GameTest {
	/**
	 * The board's numbers clockwise from the top; throwAt turns index i into an angle of 18 * i
	 * degrees, so a number's place here decides where its throw lands.
	 */
	private static final int[] NUMBERS = {20, 1, 18, 4, 13, 6, 10, 15, 2, 17, 3, 19, 7, 16, 8, 11, 14, 9, 12, 5};

	private ActivityController<DartActivity> controller;
	private DartActivity activity;
	/**
	 * Refilled by frame() with each string drawn in that frame, in drawing order, so texts.get(0)
	 * is the first text drawn.
	 */
	private final List<String> texts = new ArrayList<String>();

	@Before
	public void startGame() {
		// Longer than any test: Robolectric's player schedules each loop of looping music twice.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(600000, 0));
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), DartActivity.class)
				.putExtra(DartMainMenu.GIRL_ID, R.drawable.girl_miranda_kerr);
		// setup() runs create, start and resume, so the music is already playing when a test
		// begins.
		controller = Robolectric.buildActivity(DartActivity.class, intent).setup();
		activity = controller.get();
		// From here frames come with the clock, so that the star flies for the animation's length.
		ShadowChoreographer.setPaused(true);
	}

	/** Sound's players and the flying flag are static: each test starts without them. */
	@After
	public void stopGame() {
		Sound.stop();
		DartMainCanvas.onAnimation = false;
	}

	@Test
	public void isOnHitTurnsAPointIntoANumber() {
		// With the board centred at 240,240, a point 100 pixels above the centre scores 20, right
		// of it 6, below 3 and left 11; the centre itself and a point 200 pixels up, on the rim,
		// both give -1.
		Target target = new Target(activity.getResources()); // at 40,40 with radius 200
		assertEquals(20, target.isOnHit(240, 140));
		assertEquals(6, target.isOnHit(340, 240));
		assertEquals(3, target.isOnHit(240, 340));
		assertEquals(11, target.isOnHit(140, 240));
		assertEquals(-1, target.isOnHit(240, 240));
		assertEquals(-1, target.isOnHit(240, 40));
		// Turning the board by 90 degrees brings the left sector's 11 to the top, so the same
		// point now scores 11.
		target.setRotatedAngles(90);
		assertEquals(11, target.isOnHit(240, 140));
	}

	@Test
	public void frameShowsBoardPictureTilesAndTitle() {
		Bitmap frame = frame();
		assertEquals(Color.rgb(0x2E, 0x7D, 0x32), frame.getPixel(240, 240)); // board
		assertEquals(Color.rgb(0x7B, 0x1F, 0xA2), frame.getPixel(561, 100)); // picture from x 560
		assertEquals(Color.rgb(0xF4, 0xD5, 0x8D), frame.getPixel(558, 100)); // background
		assertEquals(Color.rgb(0x15, 0x65, 0xC0), frame.getPixel(600, 240)); // tile 1, top left
		assertEquals(Color.rgb(0xF9, 0xA8, 0x25), frame.getPixel(780, 420)); // tile 4, bottom right
		int strip = frame.getPixel(450, 35);
		assertTrue(Color.red(strip) > 240 && Color.green(strip) > 100 && Color.green(strip) < 140);
		assertEquals("Hit number 1 to open correspoding tile - Lives Left: 5", texts.get(0));
	}

	@Test
	public void hitOpensTileRestoresLivesAndRefusesThrowsInFlight() {
		// A first miss drops lives to 4, so that the hit below can be seen to bring them back to
		// 5.
		tap(500, 240);
		land();
		throwAt(NUMBERS, 1);
		idle(100);
		// After 100 ms the star thrown above is still in flight; had this tap counted as a miss,
		// lives would read 4.
		tap(500, 240); // off the board while the star flies
		land();
		Bitmap frame = frame();
		assertEquals("Hit number 2 to open correspoding tile - Lives Left: 5", texts.get(0));
		assertEquals(Color.rgb(0x7B, 0x1F, 0xA2), frame.getPixel(600, 240)); // tile 1 open
	}

	@Test
	public void missCostsALife() {
		ImageView star = (ImageView) activity.findViewById(R.id.touchTarget);
		tap(500, 300);
		// The star's bottom-right corner is at the tap, and its frames run while it flies.
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) star.getLayoutParams();
		// The tap at 500,300 less these margins gives a 200 by 200 star: 500 - 300 and 300 - 100.
		assertEquals(300, params.leftMargin);
		assertEquals(100, params.topMargin);
		assertTrue(((AnimationDrawable) star.getBackground()).isRunning());
		land();
		assertEquals(0, star.getLayoutParams().width);
		frame();
		assertEquals("Hit number 1 to open correspoding tile - Lives Left: 4", texts.get(0));
	}

	@Test
	public void fiveMissesEndTheGame() {
		// Loops MAX_LIVES times, so the number of misses that ends the game follows that constant.
		for (int i = 0; i < LivesManager.MAX_LIVES; i++) {
			tap(500, 240);
			land();
		}
		Bitmap frame = frame();
		assertTrue(texts.contains("GAME OVER!"));
		assertEquals(Color.RED, frame.getPixel(50, 450));
		assertNull(music());
		// A tap after game over starts no star, and the activity is already finishing.
		tap(500, 240);
		assertEquals(0, activity.findViewById(R.id.touchTarget).getLayoutParams().width);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void freeBuildStopsAtSeven() {
		for (int number = 1; number <= 7; number++) {
			throwAt(NUMBERS, number);
			land();
		}
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		frame();
		assertEquals("Please purchase pro version to open all tiles", texts.get(0));
		// The dialog delivers its button click through a handler message, so idle(0) runs it
		// before the started activity is read.
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle(0);
		Intent market = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, market.getAction());
		assertEquals("market://details?id=com.jalneVio.SexyDartPro", market.getDataString());
	}

	@Test
	public void pauseAndResumeTheMusic() {
		MediaPlayer music = music();
		assertTrue(music.isPlaying());
		controller.pause();
		assertFalse(music.isPlaying());
		controller.resume();
		assertTrue(music.isPlaying());
	}

	private static MediaPlayer music() {
		try {
			Field field = Sound.class.getDeclaredField("backgroundMusicPlayer");
			field.setAccessible(true);
			return (MediaPlayer) field.get(null);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	/**
	 * Taps 100 pixels from the board centre along the number's angle; for example, 6 at index 5
	 * gives 90 degrees and the point 340,240, and a number missing from the array taps nothing.
	 */
	private void throwAt(int[] numbers, int number) {
		for (int i = 0; i < numbers.length; i++) {
			if (numbers[i] == number) {
				double angle = Math.toRadians(18 * i);
				tap((float) (240 + 100 * Math.sin(angle)), (float) (240 - 100 * Math.cos(angle)));
			}
		}
	}

	private void tap(float x, float y) {
		View root = activity.getWindow().getDecorView();
		root.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
		root.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
	}

	/** Lets the star fly until its animation has ended; frames come slower than the clock. */
	private void land() {
		idle(5000);
	}

	private void idle(long millis) {
		// Moves the main looper's clock forward, running every task and frame that falls due in
		// that time.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/** Draws one frame as the render thread would, keeping the texts that it writes. */
	private Bitmap frame() {
		Bitmap bitmap = Bitmap.createBitmap(800, 480, Bitmap.Config.ARGB_8888);
		texts.clear();
		// Only drawText is overridden, so each string is recorded and still drawn like everything
		// else.
		activity.getMainCanvas().onUpdate(new Canvas(bitmap) {
			@Override
			public void drawText(String text, float x, float y, Paint paint) {
				texts.add(text);
				super.drawText(text, x, y, paint);
			}
		}, 20);
		return bitmap;
	}
}
