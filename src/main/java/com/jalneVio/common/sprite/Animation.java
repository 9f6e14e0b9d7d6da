/*
 * Plays a sequence of bitmap frames over time. Frames are appended with durations and stored with
 * cumulative end times. update adds up elapsed time and steps the current frame, then either
 * rewinds for another loop or marks the animation finished. getImage returns the current frame's
 * bitmap, start resets playback, and the playback methods are synchronized on the instance.
 */
package com.jalneVio.common.sprite;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.jalneVio.common.BaseActivity;

import java.util.ArrayList;

public class Animation implements Cloneable {
    public static final int INFINITE = -1;
    
    /**
     * Kept in play order; each frame stores the running total at which it ends, not its own
     * duration.
     */
    private ArrayList<AnimationFrame> mFrames;
    private long mTotalDuration;
    private long mAnimatedTime;
    private int mCurrentFrame;
    private boolean isFinished;
    
    private boolean isLoop = true;
    /**
     * INFINITE loops forever, a positive count drops by one on each rewind, and 0 stops rewinding.
     */
    private int loopTime = INFINITE;
    
    protected int getLoopTime() {
		return loopTime;
	}

	protected void setLoopTime(int loop) {
		this.loopTime = loop;
	}
	
    public void setLoop(boolean isloop){
    	this.isLoop = isloop;
    }
    
	@Override
	public Object clone(){
		// The copy shares this frame list and starts at time 0 with default loop settings.
		return new Animation(mFrames, mTotalDuration);
	}
	
	private class AnimationFrame {
        Bitmap bitmap;
        long endTime;
        
        public AnimationFrame(Bitmap image, long endtime) {
            bitmap = image;
            endTime = endtime;
        }
    }
    
    public Animation() {
        mFrames = new ArrayList<AnimationFrame>();
        mTotalDuration = 0;
        start();
    }
    
    public Animation(ArrayList<AnimationFrame> frames, long totalDuration)
    {
    	this.mFrames = frames;
    	this.mTotalDuration = totalDuration;
    }

    public synchronized void start() {
        mAnimatedTime = 0;
        mCurrentFrame = 0;
        isFinished = false;
    }
    
    public void addBitmapFrame(int imageId, long duration){
    	Bitmap image = BitmapFactory.decodeResource(BaseActivity.getInstance().getResources(), imageId);
    	this.addFrame(image, duration);
    }

    /**
     * With durations 100 and 50, the end times become 100 and 150, and the total is 150.
     */
    public void addFrame(Bitmap image, long duration) {
        mTotalDuration += duration;
        mFrames.add(new AnimationFrame(image, mTotalDuration));
    }

    /**
     * Needs at least one frame and advances at most one frame per call. With end times 100 and
     * 150, update(120) moves to frame 1; a later update(40) reaches 160, past the total, and
     * rewinds to frame 0 when looping.
     */
    public synchronized void update(long elapsedTime) {
        if(isFinished) return;
    	mAnimatedTime += elapsedTime;
        if (mAnimatedTime > getFrame(mCurrentFrame).endTime) {
        	if (mCurrentFrame < mFrames.size()-1)
        		mCurrentFrame++;
        }
        // Once the last frame has passed its end time, a looping animation with loops left
        // rewinds to frame 0; a positive loopTime is decremented per rewind.
        if (mCurrentFrame >= mFrames.size()-1) {
        	if (isLoop && loopTime != 0 && mAnimatedTime > mTotalDuration)
        	{
                if (loopTime != INFINITE)
                	loopTime --;
        		mAnimatedTime = 0;
        		mCurrentFrame = 0;
        	}
        	else
        	{
	            if (mAnimatedTime > mTotalDuration) {
	                isFinished = true;
	            }
        	}
        }
    }
    
    public boolean isFinished(){
    	return isFinished;
    }
    
    /**
     * Steps frames by input instead of time, wrapping from the last frame to frame 0; needs a
     * non-empty list.
     */
    public synchronized void updateByInput(){
    	mCurrentFrame = (mCurrentFrame + 1) % mFrames.size();
    }
    
    public synchronized void stand(){
    	mCurrentFrame = 1;
    }
    
    public AnimationFrame getFrame(int i) {
        return mFrames.get(i);
    }

    public synchronized Bitmap getImage() {
    	// An empty animation yields null instead of failing.
    	if (0 == mFrames.size())
    		return null;
        return getFrame(mCurrentFrame).bitmap;
    }
    
    public ArrayList<AnimationFrame> getFrames(){
    	return mFrames;
    }
    
    public void setFrames(ArrayList<AnimationFrame> frames){
    	mFrames = frames;
    }

	public int getCurrentFrame() {
		return mCurrentFrame;
	}

	public void setCurrentFrame(int mCurrentFrame) {
		this.mCurrentFrame = mCurrentFrame;
	}
}
