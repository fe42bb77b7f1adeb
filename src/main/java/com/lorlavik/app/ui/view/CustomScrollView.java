/*
 * A ScrollView whose touch handling still runs in super, but whose reported result comes from
 * setScrollAble (false by default); arrowScroll results are logged.
 */
package com.lorlavik.app.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * 自定义ScrollView 
 *
 */
public class CustomScrollView extends ScrollView{
	boolean scrollEnabled = false;
	public CustomScrollView(Context context) {
		super(context);
	}
	public CustomScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CustomScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	@Override
	public boolean onTouchEvent(MotionEvent evt) {
	   Log.d("touchevent", "touchevent" + super.onTouchEvent(evt));
	   // super.onTouchEvent has already run inside the log call; returning false for a down event
	   // means the rest of that gesture isn't delivered here.
	   return scrollEnabled;
	}

	public void setScrollAble(boolean enabled){
		scrollEnabled = enabled;
	}
	
	@Override
    public boolean arrowScroll(int direction) {
		boolean scrolled = super.arrowScroll(direction);
		Log.e("boolean", "" + scrolled);
        return scrolled;
    }
}
