/*
 * Builds a 3 by 3 grid of square tiles, each with an id and a matching drawable, and draws
 * whichever remain; openATile removes tiles by id so they stop being drawn. A level counter is
 * kept alongside.
 */
package com.jalneVio.SexyDartLite.us;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.ArrayList;

public class Tiles {
	private ArrayList<Tile> mTilesList;
	/**
	 * Uses the smaller of the two scale factors so tiles stay square: scales of 1.5 and 1.0 give
	 * 80 px.
	 */
	private final int TILE_SIZE = Math.round((DartActivity.WIDTH_SCALE > DartActivity.HEIGHT_SCALE ? DartActivity.HEIGHT_SCALE : DartActivity.WIDTH_SCALE) * 80);
	private int mX = Math.round(560 * DartActivity.WIDTH_SCALE);
	private int mY = Math.round(200 * DartActivity.HEIGHT_SCALE);
	private int mRows = 3, mCols = 3;
	private int currentLevel = 1;
	
	//======//
	// METHODS
	//======//
	public Tiles(Resources res){
		mTilesList = new ArrayList<Tile>();
		
		int[] ids = {1, 8, 6, 2, 7, 5, 3, 9, 4};
		
		for(int i=0;i<mRows;i++){
			for(int j=0;j<mCols;j++){
				int alignX = mX + TILE_SIZE*j;
				int alignY = mY + TILE_SIZE*i;									
				Tile tile = new Tile();
				// Ids are read row-major: row 1, column 2 takes ids[5] = 5 and sits at mX +
				// 2*TILE_SIZE, mY + TILE_SIZE.
				tile.setId(ids[i*mCols + j]);				
				tile.setImage(res, R.drawable.tile + ids[i*mCols + j] + 1);
				tile.scale(TILE_SIZE, TILE_SIZE);
				tile.setPosition(alignX, alignY);
				mTilesList.add(tile);
			}
		}
	}
	
	public void openATile(int _id){
		for(int i=0;i<mTilesList.size();i++){
			if(mTilesList.get(i).getId() == _id){
				mTilesList.remove(i);
			}
		}
	}
	
	public void onUpdate(Canvas canvas, Paint paint){
		for(int i=0; i< mTilesList.size();i++){
			Tile tile = mTilesList.get(i);
			tile.onUpdate(canvas, paint);
		}
	}
	
	public void onUpdate(Canvas canvas){
		onUpdate(canvas, null);
	}
	
	public void levelUp(){
		currentLevel++;
	}
	
	public int getCurrentLevel(){
		return currentLevel;
	}
}
