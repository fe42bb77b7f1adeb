package com.lorlavik.app.ui.view;

import java.util.Observable;

/**
 * Scale model; hold zoom ranges
 */
public class ScaleModel extends Observable {
	/**
	 * Window centre x, as a fraction of the bitmap width
	 */
	private float panX;
	/**
	 * Window centre y, as a fraction of the bitmap height
	 */
	private float panY;
	/**
	 * Maximum zoom
	 */
	private float maxZoom;

	/**
	 * Get window centre x
	 */
	public float getPanX() {
		return panX;
	}

	/**
	 * Move window centre x
	 */
	public void setPanX(final float panX) {
		// setChanged only marks the model dirty. This class never calls notifyObservers, so
		// observers hear nothing until some caller does.
		if (panX != this.panX) {
			this.panX = panX;
			setChanged();
		}
	}

	/**
	 * Get window centre y
	 */

	public float getPanY() {
		return panY;
	}

	/**
	 * Move window centre y
	 */

	public void setPanY(final float panY) {
		if (panY != this.panY) {
			this.panY = panY;
			setChanged();
		}
	}

	/**
	 * Set maximum zoom level
	 * 
	 * @param maxZoom
	 *            Maximum zoom level
	 */
	public void setMaxZoom(final float maxZoom) {
		if (maxZoom != this.maxZoom) {
			this.maxZoom = maxZoom;
			setChanged();
		}
	}

	/**
	 * Calculate zoom level for zooming out it image
	 * 
	 * @param range
	 *            Current zoom level
	 * @return New zoom level
	 */
	public float scaleUp(float range) {
		// Example: with maxZoom 4, a range of 0.5 gives 2. Any range above 1 is capped at maxZoom.
		return Math.min(maxZoom, range * maxZoom);
	}

	/**
	 * Calculate zoom level for zooming in it image
	 * 
	 * @param range
	 *            Current zoom level
	 * @return New zoom level
	 */
	public float scaleDown(float range) {
		// Example: with maxZoom 4, a range of 2 gives 2. A range below 1, or 0 (which divides to
		// infinity), yields maxZoom.
		return Math.min(maxZoom, maxZoom / range);
	}
}
