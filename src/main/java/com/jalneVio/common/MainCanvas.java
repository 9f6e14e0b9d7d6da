package com.jalneVio.common;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/**
 * MainCanvas is the root of every CANVAS class
 */

public class MainCanvas extends SurfaceView implements
		SurfaceHolder.Callback {
	// ===========//
	// ATTRIBUTES
	// ===========//
	/** The canvas width */
	protected static int mWidth;

	/** The canvas height */
	protected static int mHeight;
	
	protected Paint mPaint;

	private MyThread mySurfaceViewThread;

	private SurfaceHolder mSurfaceHolder;
	
	private long mLastUpdate;

	protected int mSleepTime = 0;

	// =============//
	// CONSTRUCTORS
	// =============//
	public MainCanvas(Context context) {
		super(context);
		init();
	}

	public MainCanvas(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public MainCanvas(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	// ===========//
	// METHODS
	// ===========//

	/**
	 * Initiate well-done for MainCanvas
	 */
	private void init() {
		// Sizes are static and shared by all canvases; a surface change overwrites them.
		mWidth = BaseActivity.getWidth();		
		mHeight = BaseActivity.getHeight();

		mSurfaceHolder = getHolder();

		mSurfaceHolder.addCallback(this);
		
		setPaint(new Paint(Paint.ANTI_ALIAS_FLAG));

		// Runs last, so subclasses see the size, the holder and the paint already set.
		initialize();
	}

	/**
	 * Any initation replys on width, height must be done here to make sure that
	 * <code>mWidth</code> and <code>mHeight</code> were initialized yet.
	 */
	protected void initialize() {
		
	}
	
	/**
	 * Default frame drawing; subclasses override it. dt is the number of milliseconds since the
	 * previous frame.
	 */
	protected void onUpdate(Canvas canvas, long dt){
		mPaint.setColor(Color.RED);
		canvas.drawRect(new Rect(0, 0, 200, 100), mPaint);
		mPaint.setColor(Color.WHITE);
		
		canvas.drawText("Hello world!", 20, 20, mPaint);
	}
	
	protected void onPause(){
		
	}
	
	protected void onResume(){
		
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
		if (mySurfaceViewThread != null) {
			mySurfaceViewThread.onWindowResize(width, height);
		}
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		// Both branches start a fresh thread, because a finished Thread cannot be restarted.
		if (mySurfaceViewThread != null) {
			mySurfaceViewThread = new MyThread(mSurfaceHolder);
			mySurfaceViewThread.setRunning(true);
			// Resets the clock before the thread starts, so the first dt does not include the
			// time the surface was gone.
			mLastUpdate = System.currentTimeMillis();
			mySurfaceViewThread.start();
		} else {
			// Create a backgound thread
			mySurfaceViewThread = new MyThread(mSurfaceHolder);

			mySurfaceViewThread.setRunning(true);

			mLastUpdate = System.currentTimeMillis();
			mySurfaceViewThread.start();
		}
	}

	/**
	 * Blocks until the render thread ends, so nothing draws after the surface is gone.
	 */
	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		// we have to make sure the thread is stopped
		boolean retry = true;
		mySurfaceViewThread.setRunning(false);

		// Interrupts are swallowed and the join retried until the thread has really ended.
		while (retry) {
			try {
				mySurfaceViewThread.join();
				retry = false;
			} catch (InterruptedException e) {
				// we will try it again and again...
			}
		}
	}

	//===================//
	// BACKGROUND THREAD
	//===================//
	private class MyThread extends Thread {

		private volatile boolean mRun = false;
		SurfaceHolder holder;

		public MyThread(SurfaceHolder holder) {
			this.holder = holder;
		}

		@Override
		public void run() {
			
			while (mRun) {
				Canvas c = null;
				try {
					long currentTime = System.currentTimeMillis();
					long dt = currentTime - mLastUpdate;
					mLastUpdate = currentTime;
					
					// lockCanvas can return null; onUpdate is then called with null and the
					// exception is logged.
					c = holder.lockCanvas();					
					MainCanvas.this.onUpdate(c, dt);					
					// Caps the rate to about one frame per 20 ms, but dt measures the previous
					// loop, not this frame's drawing time.
					if(dt < 20){
						try {
							Thread.sleep(20 - dt);
						} catch (InterruptedException e) {
							log.e("MainCanvas", "MainCanvas Interrupted", e);
						}
					}
				} catch (Exception e){
					log.e("MainCanvas", "", e);
				} finally {
					// Always posts the locked canvas, even when drawing throws, so the surface
					// stays usable.
					if (c != null) {
						holder.unlockCanvasAndPost(c);
					}
				}
			}
		}

		public void onWindowResize(int w, int h) {
			MainCanvas.mWidth = w;
			MainCanvas.mHeight = h;
		}

		public void setRunning(boolean run) {
			mRun = run;
		}
	}
	
	public int getSleepTime(){
		return mSleepTime;
	}
	
	public void setSleepTime(int _mSleepTime){
		mSleepTime = _mSleepTime;
	}
	
	public void setPaint(Paint paint){
		this.mPaint = paint;
	}
	
	public Paint getPaint(){
		return mPaint;
	}
}
