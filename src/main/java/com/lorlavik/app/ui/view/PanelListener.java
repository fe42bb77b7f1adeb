/*
 * Callbacks for a SlidingPanel's movement and for the fraction it is open.
 */
package com.lorlavik.app.ui.view;

public interface PanelListener {
	void onPanelMoving(SlidingPanel panel);

	void onOpenRatioChanged(float ratio);
}
