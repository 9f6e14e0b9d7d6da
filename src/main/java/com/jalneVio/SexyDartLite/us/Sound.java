/*
 * Gives all game audio through static methods. One SoundPool plays the short effects, and lazily
 * created MediaPlayers play the looping background music and a one-shot closing tune. init must
 * run first: it loads the clips, stores the context that the players and setEnable use, and reads
 * the saved on/off setting. stop releases everything, and the next call to playBackgroundMusic,
 * victory or lose creates a new player.
 */
package com.jalneVio.SexyDartLite.us;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;

import com.jalneVio.common.log;

public class Sound {
	private static SoundPool sounds;
	/**
	 * Stream id of the most recent effect, and -1 before any has played. pause stops only this
	 * stream.
	 */
	private static int playing = -1;
	private static int sound_throw;
	private static int sound_hit;
	private static int miss;

	private static Context mContext;

	private static final String PREF_ENABLE = "enable";
	private static final String SOUND_PREFERENCES = "sound_preferences";
	/**
	 * Starts true. init replaces it with the saved setting, and setEnable changes and saves it.
	 */
	private static boolean mEnable = true;

	static {
		// Up to five effects can play at once, on the music stream.
		sounds = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
	}

	public static void init(Context context) {
		// load returns ids for play() and decodes in the background, so a play call issued right
		// after init may produce no sound.
		sound_throw = sounds.load(context, R.raw.ninjastar_throw, 1);
		sound_hit = sounds.load(context, R.raw.ninjastar_hit, 1);
		miss = sounds.load(context, R.raw.miss, 1);
		mContext = context;

		SharedPreferences prefences = context.getSharedPreferences(
				SOUND_PREFERENCES, Context.MODE_PRIVATE);
		mEnable = prefences.getBoolean(PREF_ENABLE, true);

	}

	public static void fire() {
		log.e("Sound >> fire()");
		// Plays at full volume on both channels, with priority 0, no looping and normal speed.
		if (mEnable)
			playing = sounds.play(sound_throw, 1, 1, 0, 0, 1);

	}

	public static void hit() {
		log.e("Sound >> hit()");
		if (mEnable)
			playing = sounds.play(sound_hit, 1, 1, 0, 0, 1);

	}

	public static void pause() {
		sounds.pause(playing);
		if (backgroundMusicPlayer != null && backgroundMusicPlayer.isPlaying())
			backgroundMusicPlayer.pause();

		if (wavePlayer != null && wavePlayer.isPlaying()) {
			wavePlayer.pause();
		}

		if (triump != null && triump.isPlaying()) {
			triump.pause();
		}
	}

	public static void miss() {
		log.e("Sound >> miss()");
		if (mEnable)
			playing = sounds.play(miss, 1, 1, 0, 0, 1);
	}

	private static MediaPlayer backgroundMusicPlayer;

	public static void playBackgroundMusic() {
		if (mEnable)
			try {
				// The player is created once and reused, so repeated calls such as the one in
				// onResume do not start a second track.
				if (backgroundMusicPlayer == null) {
					backgroundMusicPlayer = MediaPlayer.create(mContext,
							R.raw.beethoven_virus);
					backgroundMusicPlayer.setLooping(true);
				}

				if (!backgroundMusicPlayer.isPlaying()) {
					backgroundMusicPlayer.start();
				}

			} catch (Exception e) {
				e.printStackTrace();
			}

	}

	private static MediaPlayer wavePlayer;

	/**
	 * Every player is set to null after release, so later calls make new players.
	 */
	public static void stop() {
		// Releases the pool and starts an empty one, which the next init loads again.
		sounds.release();
		sounds = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);

		if (backgroundMusicPlayer != null) {
			if (backgroundMusicPlayer.isPlaying()) {
				backgroundMusicPlayer.stop();
			}
			backgroundMusicPlayer.release();
			backgroundMusicPlayer = null;
		}

		if (wavePlayer != null) {
			if (wavePlayer.isPlaying()) {
				wavePlayer.stop();
			}
			wavePlayer.release();
			wavePlayer = null;
		}

		if (triump != null) {
			if (triump.isPlaying()) {
				triump.stop();
			}
			triump.release();
			triump = null;
		}
	}

	private static MediaPlayer triump;

	public static void victory() {
		if (mEnable) {
			// stop runs first, so the background music halts and the effect pool is emptied before
			// the closing tune starts.
			stop();
			if (triump == null) {
				triump = MediaPlayer.create(mContext, R.raw.win);
				triump.setLooping(false);
			}
			triump.start();
		}

	}

	public static void lose() {
		if (mEnable) {
			stop();
			if (triump == null) {
				triump = MediaPlayer.create(mContext, R.raw.win);
				triump.setLooping(false);
			}
			triump.start();
		}

	}

	public static boolean isEnable() {
		return mEnable;
	}

	public static void setEnable(boolean enable) {
		log.e("Sound >>> setEnable >>> " + enable);
		SharedPreferences prefences = mContext.getSharedPreferences(
				SOUND_PREFERENCES, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefences.edit();
		editor.putBoolean(PREF_ENABLE, enable);
		// commit writes the setting synchronously before the flag changes. mContext comes from
		// init, so init must have run.
		editor.commit();
		mEnable = enable;

	}
}
