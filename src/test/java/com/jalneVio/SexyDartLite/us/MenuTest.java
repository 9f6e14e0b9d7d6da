/*
 * Starts the menu from the package's launch intent and checks that its picture and pro buttons
 * start the right activities. A fresh menu is built before each test, and the started intents are
 * read back from the activity's shadow instead of being run.
 */
package com.jalneVio.SexyDartLite.us;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The menu, started as the launcher starts it. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {
	private DartMainMenu menu;

	@Before
	public void launch() {
		Context context = RuntimeEnvironment.getApplication();
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		// Fails early if the manifest's launcher is some other activity.
		assertEquals(DartMainMenu.class.getName(), launch.getComponent().getClassName());
		menu = Robolectric.buildActivity(DartMainMenu.class, launch).setup().get();
	}

	@Test
	public void pictureStartsTheGameWithItsDrawable() {
		assertEquals(View.VISIBLE, menu.findViewById(R.id.toPro).getVisibility());
		menu.findViewById(R.id.girl3).performClick();
		Intent game = shadowOf(menu).getNextStartedActivity();
		assertEquals(DartActivity.class.getName(), game.getComponent().getClassName());
		// The game learns which picture to show only through this extra, so each button must carry
		// its own drawable id.
		assertEquals(R.drawable.girl_rosie_huntington_whiteley, game.getIntExtra(DartMainMenu.GIRL_ID, 0));
	}

	@Test
	public void proButtonOpensTheMarket() {
		menu.findViewById(R.id.toPro).performClick();
		Intent market = shadowOf(menu).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, market.getAction());
		assertEquals("market://details?id=com.jalneVio.SexyDartPro", market.getDataString());
	}
}
