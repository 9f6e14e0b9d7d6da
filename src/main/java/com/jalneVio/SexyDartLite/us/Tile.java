/*
 * A bitmap carrying an integer id that Tiles uses to find and remove it; the onUpdate overrides
 * only delegate to BitmapObject, with the canvas-only form passing a null Paint.
 */
package com.jalneVio.SexyDartLite.us;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import com.jalneVio.common.BitmapObject;

class Tile extends BitmapObject{
	private int id;
	
	public void setId(int _id){
		this.id = _id;
	}
	
	public int getId(){
		return id;
	}
	
	@Override
	public void onUpdate(Canvas canvas, Paint paint, Matrix mtx) {
		super.onUpdate(canvas, paint, mtx);
	}
	
	@Override
	public void onUpdate(Canvas canvas, Paint paint) {
		super.onUpdate(canvas, paint);
	}
	
	@Override
	public void onUpdate(Canvas canvas) {
		onUpdate(canvas, null);
	}
}
