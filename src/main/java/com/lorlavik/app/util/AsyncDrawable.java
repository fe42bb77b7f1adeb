/*
 * Placeholder drawable that paints nothing until a delegate is set, then draws only that delegate,
 * so an image can arrive after the text is laid out.
 */
package com.lorlavik.app.util;

import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

class AsyncDrawable extends BitmapDrawable {
	protected Drawable delegate;
	
	public void setDelegate(Drawable drawable){
		delegate = drawable;
	}

	@Override
	public void draw(Canvas canvas){
		if(delegate != null){
			delegate.draw(canvas);
		}
	}
}
