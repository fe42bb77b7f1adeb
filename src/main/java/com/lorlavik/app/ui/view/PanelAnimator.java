/*
 * Reposts itself about every 16 ms. The first run after ABOUT_TO_ANIMATE records the start time
 * and offset, and later runs interpolate linearly from them.
 */
package com.lorlavik.app.ui.view;

import android.os.SystemClock;

/**
 * Moves panelOffset towards the open (0) or closed (-contentHeight) position over
 * animationDuration, then returns the panel to READY.
 */
class PanelAnimator implements Runnable {

	final SlidingPanel panel;
	private long startTime;
	private int from;

	PanelAnimator(SlidingPanel panel) {
		this.panel = panel;
	}

	@Override
	public void run() {
		if (panel.state == State.ABOUT_TO_ANIMATE) {
			panel.state = State.ANIMATING;
			startTime = SystemClock.uptimeMillis();
			from = panel.panelOffset;
		}
		int to = panel.open ? 0 : -panel.contentHeight;
		// A zero or negative duration jumps straight to the end. For example, going from -200 to 0
		// over 400 ms gives an offset of -150 at 100 ms.
		float t = panel.animationDuration > 0
				? Math.min(1f, (SystemClock.uptimeMillis() - startTime) / (float) panel.animationDuration) : 1f;
		panel.panelOffset = (int) (from + (to - from) * t);
		panel.invalidate();
		if (t < 1f) {
			panel.postDelayed(this, 16);
		} else {
			panel.state = State.READY;
			panel.requestLayout();
		}
	}
}
