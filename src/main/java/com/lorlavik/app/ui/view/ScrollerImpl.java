/*
 * A vertical-only ScrollDelegate backed by its scroller: touches use the event's y, and the x axis
 * stays at 0 throughout.
 */
package com.lorlavik.app.ui.view;

import android.content.Context;
import android.view.MotionEvent;

public class ScrollerImpl extends ScrollDelegate {

	public ScrollerImpl(Context context, ScrollCallback scrollCallback) {
		super(context, scrollCallback);
	}

	@Override
	protected void fling(int startY, int distance, int velocity) {
		// Velocity is negated and the y range is left unbounded in both directions.
		scroller.fling(0, startY, 0, -velocity, 0, 0, -Integer.MAX_VALUE,
				Integer.MAX_VALUE);
	}

	@Override
	protected float getTouchY(MotionEvent event) {
		return event.getY();
	}

	@Override
	protected void startScroll(int dy, int duration) {
		// Starts from y 0, so getCurrY() reads the offset reached within this scroll.
		scroller.startScroll(0, 0, 0, dy, duration);
	}

	@Override
	protected int getCurrY() {
		return scroller.getCurrY();
	}

	@Override
	protected int getFinalY() {
		return scroller.getFinalY();
	}
}
