/*
 * Base that owns a Scroller and a ScrollCallback, leaving fling, scroll start and position reads
 * to axis-specific subclasses.
 */
package com.lorlavik.app.ui.view;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.Scroller;

/**
 * Wraps a Scroller for a wheel; subclasses choose the axis.
 */
public abstract class ScrollDelegate {

	protected Scroller scroller;
	protected ScrollCallback callback;

	public ScrollDelegate(Context context, ScrollCallback callback) {
		// Each delegate builds its own Scroller from the given context, so no scroll state is
		// shared between wheels.
		this.scroller = new Scroller(context);
		this.callback = callback;
	}

	protected abstract void fling(int start, int distance, int velocity);

	protected abstract float getTouchY(MotionEvent event);

	protected abstract void startScroll(int distance, int duration);

	protected abstract int getCurrY();

	protected abstract int getFinalY();
}
