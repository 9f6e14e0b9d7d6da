/*
 * Draws the picture whose drawable resource id is passed in, with its top edge at the top and x at
 * 560 in layout units.
 */
package com.jalneVio.SexyDartLite.us;

import android.content.res.Resources;

import com.jalneVio.common.BitmapObject;

public class Girl extends BitmapObject {
	private int id; 
	
	public Girl(Resources res , int _id){
		this.id = _id;
		this.setImage(res, id);
		this.setPosition(Math.round(DartActivity.WIDTH_SCALE * 560), 0);
	}
}
