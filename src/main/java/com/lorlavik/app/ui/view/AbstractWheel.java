/*
 * Minimal View base for wheel widgets.
 */
package com.lorlavik.app.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Base of a wheel view; refreshLayout lays the wheel out again.
 */
public abstract class AbstractWheel extends View {

	public AbstractWheel(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Requests a new layout pass and a redraw, so changes to both size and content show up.
	 */
	public void refreshLayout(boolean clearCaches) {
		requestLayout();
		invalidate();
	}
}
