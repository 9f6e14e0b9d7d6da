package com.jalneVio.SexyDartLite.us;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.SoundPool;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSoundPool;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class SoundTest {
	@Test
	public void effectsFollowTheSavedSetting() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		SharedPreferences preferences = context.getSharedPreferences("sound_preferences", Context.MODE_PRIVATE);
		Field field = Sound.class.getDeclaredField("sounds");
		field.setAccessible(true);
		ShadowSoundPool pool = shadowOf((SoundPool) field.get(null));

		Sound.init(context);
		Sound.setEnable(false);
		assertFalse(preferences.getBoolean("enable", true));
		Sound.fire();
		assertFalse(pool.wasResourcePlayed(R.raw.ninjastar_throw));

		preferences.edit().putBoolean("enable", true).commit();
		Sound.init(context);
		Sound.fire();
		Sound.hit();
		Sound.miss();
		assertTrue(pool.wasResourcePlayed(R.raw.ninjastar_throw));
		assertTrue(pool.wasResourcePlayed(R.raw.ninjastar_hit));
		assertTrue(pool.wasResourcePlayed(R.raw.miss));
	}
}
