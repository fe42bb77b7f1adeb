/*
 * Forwards each touch on the panel to its gestureDetector, which is read again at every event.
 */
package com.lorlavik.app.ui.view;

import android.view.MotionEvent;
import android.view.View;

/**
 * Hands touches to the panel's gesture detector, when one is set.
 */
class PanelTouchListener implements View.OnTouchListener {

	final SlidingPanel panel;

	PanelTouchListener(SlidingPanel panel) {
		this.panel = panel;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (panel.gestureDetector != null) {
			return panel.gestureDetector.onTouchEvent(event);
		}
		// Without a detector the touch is not consumed and passes on to the view's own handling.
		return false;
	}
}
