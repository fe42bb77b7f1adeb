package com.lorlavik.app.ui.view;

/**
 * Receives a wheel's scrolling state transitions and each scrolled distance in pixels.
 */
public interface WheelScrollListener {
	/**
	 * Callback method to be invoked when scrolling state changed.
	 */
	void onScrollingStateChanged(boolean isScrolling,
			boolean isCancelScrollingState);

	/**
	 * Callback method to be invoked when scrolling distance changed.
	 * 
	 * @param distance
	 *            scrolling distance (pixel)
	 */
	void onScroll(int distance);
}
