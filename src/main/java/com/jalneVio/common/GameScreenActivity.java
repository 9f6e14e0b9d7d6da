/*
 * Forwards pause and resume to the MainCanvas from getMainCanvas after the superclass handles
 * them; this base returns null, so nothing is forwarded unless a subclass overrides it.
 */
package com.jalneVio.common;

import android.os.Bundle;

public class GameScreenActivity extends BaseActivity{
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	protected MainCanvas getMainCanvas(){
		return null;
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		MainCanvas mc = getMainCanvas();
		if(mc != null){
			mc.onPause();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		MainCanvas mc = getMainCanvas();
		if(mc != null){
			mc.onResume();
		}
	}
}
