/*
 * On a tap, flips the panel's open flag and posts its animation, but only when beginAnimation
 * returns true.
 */
package com.lorlavik.app.ui.view;

import android.view.View;

class PanelHandleClickListener implements View.OnClickListener {

	final SlidingPanel panel;

	PanelHandleClickListener(SlidingPanel panel) {
		this.panel = panel;
	}

	@Override
	public void onClick(View v) {
		if (panel.beginAnimation()) {
			panel.open = !panel.open;
			panel.post(panel.animationRunnable);
		}
	}
}
