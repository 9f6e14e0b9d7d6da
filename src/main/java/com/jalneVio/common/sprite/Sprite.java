/*
 * Moves a bitmap at a constant velocity and draws the current frame of its Animation. update
 * shifts the position by velocity times the elapsed time, then advances the animation by the same
 * step. The draw methods paint the resulting frame at (x, y), plain, mirrored or rotated, unless
 * the sprite is hidden.
 */
package com.jalneVio.common.sprite;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

public class Sprite implements Cloneable {
	protected float x;
    protected float y;
    /**
     * Velocity in position units per unit of the elapsed time passed to update.
     */
    protected float dx;
    protected float dy;
    
    private boolean mVisible = true;
    
    protected Animation mCurrentAnimation;

    public Sprite() {
    	mCurrentAnimation = new Animation();
    }
    
    public Sprite(Animation animation){
    	this.mCurrentAnimation = animation;
    }
    
    public Sprite(float width, float height) {
        this();
    }

    /**
     * Returns this so that frames can be chained.
     */
    public Sprite addFrame(Bitmap image, long duration){
        mCurrentAnimation.addFrame(image, duration);
    	return this;
    }
    
    public void setLoopCount(int loop){
    	mCurrentAnimation.setLoopTime(loop);
    }
    
    public boolean isFinished(){
    	return mCurrentAnimation.isFinished();
    }
    
    public void update(long elapsedTime) {
        x += dx * elapsedTime;
        y += dy * elapsedTime;
        mCurrentAnimation.update(elapsedTime);
    }
    
    @Override
    public Sprite clone() throws CloneNotSupportedException{
    	// Shallow copy: the clone shares the same Animation object, so advancing one also advances
    	// the other.
    	return (Sprite)super.clone();
    }
    
    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
    
    public float getVx() {
        return dx;
    }

    public float getVy() {
        return dy;
    }
    
    public void setX(float x){
    	this.x = x;
    }
    
    public void setY(float y){
    	this.y = y;
    }
    
    public void setVx(float dx){
    	this.dx = dx;
    }
    
    public void setVy(float dy){
    	this.dy = dy;
    }

    public void draw(Canvas canvas, Paint paint) {
    	if (mVisible)
    		canvas.drawBitmap(mCurrentAnimation.getImage(), x, y, paint);
    }
    
    public void drawFlipHorizontal(Canvas canvas, Matrix matrix, Paint paint) {
    	if (mVisible) {
    		Bitmap bmp = mCurrentAnimation.getImage();
	    	// Translating to the right edge before scaling x by -1 mirrors the bitmap back onto
	    	// the span from x to x plus its width.
	    	matrix.setTranslate(x+bmp.getWidth(), y);
	    	matrix.preScale(-1, 1);
	    	canvas.drawBitmap(bmp, matrix, paint);
    	}
    }
    
    public void drawRotated(Canvas canvas, Matrix matrix, int degree, Paint paint){
    	if (mVisible){
    		Bitmap bmp = mCurrentAnimation.getImage();
    		matrix.setTranslate(x, y);
    		// The rotation is applied before the translation, so the bitmap turns about its
    		// top-left corner, which is placed at (x, y).
    		matrix.preRotate(degree);
    		canvas.drawBitmap(bmp, matrix, paint);
    	}
    }
    
    public void setAnimation(Animation animation){
    	mCurrentAnimation = animation;
    }

	public boolean isVisible() {
		return mVisible;
	}

	public void setVisible(boolean mVisible) {
		this.mVisible = mVisible;
	}
}
