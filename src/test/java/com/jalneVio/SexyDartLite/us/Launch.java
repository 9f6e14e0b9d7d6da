package com.jalneVio.SexyDartLite.us;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.jalneVio.common.BaseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.FileOutputStream;

/**
 * The start: Robolectric plays the Android host. It launches the manifest's launcher activity,
 * saves the menu to target/menu.png, taps the first picture, starts the game screen with the
 * intent that the menu sent and saves one frame of it to target/game.png. Run it with
 * mvn -q test -Dtest=Launch.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
	@Test
	public void start() throws Exception {
		// The host's media: every sound opens with a length, so that MediaPlayer.create works.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
		Context context = RuntimeEnvironment.getApplication();
		// The launcher intent from the manifest. Its component names the activity to build.
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		// The class is looked up by name, so the run follows whatever the manifest launches.
		Activity menu = Robolectric.buildActivity(
				Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
				.setup().get();
		save(menu.getWindow().getDecorView(), "target/menu.png");

		menu.findViewById(R.id.girl1).performClick();
		// Robolectric records the intent instead of starting it, so the game is built from it
		// next.
		Intent game = shadowOf(menu).getNextStartedActivity();
		DartActivity activity = Robolectric.buildActivity(DartActivity.class, game).setup().get();
		// The fake surface gives the render thread no canvas, so one frame is drawn here.
		Bitmap frame = Bitmap.createBitmap(BaseActivity.getWidth(), BaseActivity.getHeight(),
				Bitmap.Config.ARGB_8888);
		activity.getMainCanvas().onUpdate(new Canvas(frame), 20);
		write(frame, "target/game.png");
		System.out.println("Wrote target/menu.png and target/game.png");
	}

	private static void save(View view, String path) throws Exception {
		// createBitmap throws on a zero size, so the view must already be laid out by setup.
		Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		write(bitmap, path);
	}

	private static void write(Bitmap bitmap, String path) throws Exception {
		// The path is relative to the working directory. The target folder must exist, or this
		// throws.
		try (FileOutputStream out = new FileOutputStream(path)) {
			// PNG is lossless, so the quality of 100 has no effect.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
