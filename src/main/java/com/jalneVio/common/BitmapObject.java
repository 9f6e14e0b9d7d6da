/*
 * Wraps a bitmap with a position and size; setImage decodes a resource and records its dimensions,
 * the scale methods replace the bitmap with a resized copy, and the onUpdate overloads forward to
 * the matching draw so subclasses can add per-frame work.
 */
package com.jalneVio.common;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

public class BitmapObject {
	protected Bitmap image;
	protected float x, y;
	protected int width, height;
	
	public void setImage(Resources res, int id){
		image = BitmapFactory.decodeResource(res, id);
		width = image.getWidth();
		height = image.getHeight();
	}
	
	public Bitmap getImage(){
		return image;
	}
	
	/**
	 * width and height keep their previous values here.
	 */
	public void setImage(Bitmap image){
		this.image = image;
	}
	
	public void setPosition(int x, int y){
		this.x = x;
		this.y = y;
	}
	
	public void draw(Canvas canvas, Paint paint, Matrix mtx){
		canvas.drawBitmap(image, mtx, paint);
	}
	
	public void draw(Canvas canvas, Paint paint){
		// Draws untransformed at x, y; the Matrix overload ignores x and y.
		canvas.drawBitmap(image, x, y, paint);
	}
	
	public void draw(Canvas canvas){
		canvas.drawBitmap(image, x, y, null);
	}
	
	public void scacle(float scale){
		// Truncates: a 101 px width at scale 0.5 becomes 50.
		width = (int)(width * scale);
		height = (int)(height * scale);
		image = Bitmap.createScaledBitmap(image, width, height, true);
	}
	
	public void scale(int w, int h){
		this.width = w;
		this.height = h;
		image = Bitmap.createScaledBitmap(image, w, h, true);
	}
	
	public void onUpdate(Canvas canvas, Paint paint, Matrix mtx){
		draw(canvas, paint, mtx);
	}
	
	public void onUpdate(Canvas canvas, Paint paint){
		draw(canvas, paint);
	}
	
	public void onUpdate(Canvas canvas){
		onUpdate(canvas, null);
	}
}
