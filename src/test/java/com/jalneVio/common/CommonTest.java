/*
 * Runs frame timing for Animation and Sprite on plain bitmaps, then loads a frame from resources
 * and opens the store page through a running activity. Each of the last two tests builds its own
 * activity first.
 */
package com.jalneVio.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;

import com.jalneVio.SexyDartLite.us.DartMainMenu;
import com.jalneVio.common.sprite.Animation;
import com.jalneVio.common.sprite.Sprite;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** The shared library: sprite animation and utilities. */
@RunWith(RobolectricTestRunner.class)
public class CommonTest {
	private final Bitmap first = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
	private final Bitmap second = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);

	@Test
	public void framesLastUntilTheirEndTimeThenTheAnimationFinishes() {
		Animation animation = new Animation();
		animation.setLoop(false);
		animation.addFrame(first, 100);
		animation.addFrame(second, 100);
		// A frame lasts up to and including its end time: at 100 ms the first frame still shows,
		// and at 101 the second does.
		animation.update(100);
		assertSame(first, animation.getImage());
		animation.update(1);
		assertSame(second, animation.getImage());
		assertFalse(animation.isFinished());
		animation.update(100);
		assertTrue(animation.isFinished());
		// After the finished animation, this brings back the first frame.
		animation.updateByInput();
		assertSame(first, animation.getImage());
	}

	@Test
	public void spriteLoopsItsCountAndMovesByVelocity() {
		Animation animation = new Animation();
		Sprite sprite = new Sprite(animation).addFrame(first, 100).addFrame(second, 100);
		sprite.setLoopCount(1);
		sprite.setVx(0.1f);
		sprite.setVy(-0.05f);
		// Each pass lasts 200 ms, and a loop count of 1 plays it twice: second frame at 150, first
		// again at 250, still running at 400 and finished at 500. Over those 500 ms, 0.1 and -0.05
		// per ms move the sprite to 50,-25.
		sprite.update(150);
		assertSame(second, animation.getImage()); // the last frame shows before the rewind
		sprite.update(100);
		assertSame(first, animation.getImage());
		sprite.update(150);
		assertFalse(sprite.isFinished());
		sprite.update(100);
		assertTrue(sprite.isFinished());
		assertEquals(50f, sprite.getX(), 0.01f);
		assertEquals(-25f, sprite.getY(), 0.01f);
	}

	@Test
	public void bitmapFramesLoadThroughTheRunningActivity() {
		// Animation loads bitmaps through the running activity, so one must be started first.
		Robolectric.buildActivity(DartMainMenu.class).setup();
		Animation animation = new Animation();
		animation.addBitmapFrame(R.drawable.tile1, 100);
		assertEquals(80, animation.getImage().getWidth());
	}

	@Test
	public void openMarketStartsTheStorePageForAResult() {
		DartMainMenu activity = Robolectric.buildActivity(DartMainMenu.class).setup().get();
		Util.openMarket(activity);
		ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_VIEW, started.intent.getAction());
		assertEquals("market://details?id=com.jalneVio.sexyPirate.pro", started.intent.getDataString());
		// Request code 0 comes back from this call, and the static openMarket flag is set as it
		// starts the store page.
		assertEquals(0, started.requestCode);
		assertTrue(Util.openMarket);
	}
}
