package com.lorlavik.app.ui.view;

/**
 * Receives a BounceScrollView's pulls past its top or bottom edge and, on release past the
 * threshold, the pulled distance in pixels.
 */
public interface OnPageScrollListener {
	/**
	 * Callback method to be invoked on each move while the content is pulled past an edge.
	 */
	void onScrollingStateChanged(boolean isOverThreshold,
			boolean isPullingUp);

	/**
	 * Callback method to be invoked when a pull past the threshold is released.
	 * 
	 * @param distance
	 *            scrolling distance (pixel)
	 */
	void onScroll(int distance);
}
