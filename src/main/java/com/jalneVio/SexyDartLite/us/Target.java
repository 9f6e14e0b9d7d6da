/*
 * A spinning target: each onUpdate advances the angle by elapsed time and draws the image rotated
 * about its centre. isOnHit maps a touch to one of 20 sectors measured clockwise from straight up,
 * subtracting the same angle so scoring follows the drawn rotation. speedUp and speedDown change
 * the rate the next onUpdate uses.
 */
package com.jalneVio.SexyDartLite.us;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import com.jalneVio.common.BitmapObject;
import com.jalneVio.common.log;

public class Target extends BitmapObject{
	private float mRotatedAngles;
	private long mLastUpdate;
	private float mRotatedVelocity = 50f; // degrees per second
	
	public Target(Resources res){
		setImage(res, R.drawable.target);
		setPosition(Utils.convertCoordX(40), Utils.convertCoordY(40));
		
		log.e("Target >>> Constructor() >>> Image: " + width + "x" + height);
	}
	
	//=======//
	// GETTER
	//=======//
	
	public float getRotatedAngles(){
		return mRotatedAngles;
	}
	
	//=======//
	// SETTER
	//=======//
	public void setRotatedAngles(float rotatedAngles){
		this.mRotatedAngles = rotatedAngles;
	}

	
	
	/**
	 * Check if Ninjastar hits the Target
	 * @return the score of the hit sector, -1: missed
	 */
	public int isOnHit(int touchX, int touchY){
		int[] positions = {20, 1, 18, 4, 13, 6, 10, 15, 2, 17, 3, 19, 7, 16, 8, 11, 14, 9, 12, 5};
		int range = 360 / 20;
		
		float rx = x + width / 2;
		float ry = y + height / 2;
		int radius = width < height ? width/2 : height / 2;
		
		float subNorm = (touchX - rx) * (touchX - rx) + (touchY - ry) * (touchY - ry);
		// subNorm > 0 excludes the exact centre, so toAngles never sees both offsets zero from
		// here; points on or outside the circle miss.
		if(subNorm < radius * radius && subNorm > 0){
			float sx = touchX - rx;
			float sy = touchY - ry;
						
			double angles = toAngles(sx, sy) - mRotatedAngles;
			
			if(angles < 0){
				angles += 360;
			}
			
			// Rounding centres each 18-degree sector on a multiple of 18, and % 20 folds 351 and
			// above back to sector 0; 100 degrees gives round(5.56) = 6, scoring positions[6] =
			// 10.
			int position = (int)Math.round(angles/range) % 20;
			
			return positions[position];
		}else{
			return -1;
		}						
	}
	
	private double toAngles(float sx, float sy){
		float asx = Math.abs(sx);
		float asy = Math.abs(sy);
		double angle = -1;
		
		
		if(sy == 0){
			if(sx > 0){
				angle = 90;
			}else if(sx < 0){
				angle = 270;
			}else{
				log.e("Target >>> toAngles() >>> Something went wrong");
			}
		}else{
			double arcAngle = Math.atan(asx/asy);
			if(sy > 0){
				if(sx >= 0){
					angle = Math.toDegrees(arcAngle);
				}else{
					angle = 360 - Math.toDegrees(arcAngle);
				}
			}else{
				if(sx >= 0){
					angle = 180 - Math.toDegrees(arcAngle);
				}else{
					angle = 180 + Math.toDegrees(arcAngle);
				}
			}
		}
		
		// The result lies in [0, 360) with screen-up at 0, right at 90, down at 180 and left at
		// 270, since screen y grows downward.
		if(angle <= 180){ // To convert coordinate system to clockwise rotation
			angle = 180 - angle;
		}else{
			angle = 540 - angle;
		}
		
		return angle;
	}
	
	
	
	//=======//
	// METHODS
	//=======//
	@Override
	public void onUpdate(Canvas canvas, Paint paint) {
		long currentTime = System.currentTimeMillis();
		int dt = (int)(currentTime - mLastUpdate);
		mLastUpdate = currentTime;
		// Calculate the angles
		mRotatedAngles += (0.001f * mRotatedVelocity * dt);
		mRotatedAngles %= 360;
		
		Matrix mtx = new Matrix();
		// Rotate about the image centre before translating, so the pivot stays the centre wherever
		// x, y put the image.
		mtx.postRotate(mRotatedAngles, width/2, height / 2);
		mtx.postTranslate(x, y);
		this.draw(canvas, paint, mtx);
	}

	@Override
	public void onUpdate(Canvas canvas) {
		onUpdate(canvas, null);		
	}
	
	public int getRadius(){
		return width < height ? width/2 : height / 2;
	}
	
	
	//===============//
	// HANDLE EVENTS
	//===============//	
	public void speedUp(){
		mRotatedVelocity += 15;
	}
	
	public void speedDown(){
		mRotatedVelocity -= 15;
	}
}
