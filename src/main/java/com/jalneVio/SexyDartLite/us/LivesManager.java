/*
 * Counts lives from MAX_LIVES down. A miss takes one and a correct hit restores all five. The
 * canvas checks for zero and ends the game itself.
 */
package com.jalneVio.SexyDartLite.us;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.jalneVio.common.log;

public class LivesManager {
	public static final int MAX_LIVES = 5;

	private int mLivesLeft = MAX_LIVES;

	public int getLivesLeft() {
		return mLivesLeft;
	}

	public void setLivesLeft(int livesLeft) {
		this.mLivesLeft = livesLeft;
	}

	public void minusLive() {
		this.mLivesLeft--;
		log.e("LivesManager >>> minusLives() >>> Lives left: " + mLivesLeft);
	}

	public void resetLives() {
		mLivesLeft = MAX_LIVES;
	}

	/**
	 * Draws nothing, so the canvas's per-frame call has no visible effect; the one-argument form
	 * forwards a null Paint.
	 */
	public void onUpdate(Canvas c, Paint paint) {
	}

	public void onUpdate(Canvas c) {
		this.onUpdate(c, null);
	}

}
