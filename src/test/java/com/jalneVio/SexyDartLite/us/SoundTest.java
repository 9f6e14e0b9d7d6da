/*
 * Checks that Sound's effects obey the "enable" flag saved in the "sound_preferences" preferences,
 * and that init after stop gives a pool that plays again. Both tests reach the private static pool
 * by reflection, and release() resets it after each test.
 */
package com.jalneVio.SexyDartLite.us;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.SoundPool;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSoundPool;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class SoundTest {
	/** The pool is static: each test starts with a fresh one. */
	@After
	public void release() {
		Sound.stop();
	}

	@Test
	public void effectsFollowTheSavedSetting() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		SharedPreferences preferences = context.getSharedPreferences("sound_preferences", Context.MODE_PRIVATE);
		Field field = Sound.class.getDeclaredField("sounds");
		field.setAccessible(true);
		// The shadow is taken before init, so the plays checked below are seen only if init keeps
		// this pool object.
		ShadowSoundPool pool = shadowOf((SoundPool) field.get(null));

		Sound.init(context);
		// setEnable writes the flag back, which the assertion reads straight from the preferences.
		Sound.setEnable(false);
		assertFalse(preferences.getBoolean("enable", true));
		Sound.fire();
		assertFalse(pool.wasResourcePlayed(R.raw.ninjastar_throw));

		// The flag is saved directly, and init must read it back to turn effects on again.
		preferences.edit().putBoolean("enable", true).commit();
		Sound.init(context);
		Sound.fire();
		Sound.hit();
		Sound.miss();
		assertTrue(pool.wasResourcePlayed(R.raw.ninjastar_throw));
		assertTrue(pool.wasResourcePlayed(R.raw.ninjastar_hit));
		assertTrue(pool.wasResourcePlayed(R.raw.miss));
	}

	@Test
	public void aNewGameAfterAStopPlaysItsEffects() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Sound.init(context);
		Sound.stop(); // game over
		Sound.init(context); // the next game
		Field field = Sound.class.getDeclaredField("sounds");
		field.setAccessible(true);
		SoundPool pool = (SoundPool) field.get(null);
		// The state field sits in SoundPool's superclass, so reflection looks it up there.
		Field state = SoundPool.class.getSuperclass().getDeclaredField("mState");
		state.setAccessible(true);
		assertNotEquals(0, state.getInt(pool)); // 0: released
		Sound.fire();
		assertTrue(shadowOf(pool).wasResourcePlayed(R.raw.ninjastar_throw));
	}
}
