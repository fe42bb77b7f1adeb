package com.lorlavik.app.ui.view;

import java.util.Observable;

/**
 * Scale model; hold zoom ranges
 */
public class ScaleModel extends Observable {
	/**
	 * Current zoom level
	 */
	private float zoom;
	/**
	 * Current scroll level
	 */
	private float offset;
	/**
	 * Maximum zoom
	 */
	private float maxZoom;

	/**
	 * Get current zoom level
	 */
	public float getZoom() {
		return zoom;
	}

	/**
	 * Change zoom level
	 */
	public void setZoom(final float zoom) {
		// setChanged only marks the model dirty. This class never calls notifyObservers, so
		// observers hear nothing until some caller does.
		if (zoom != this.zoom) {
			this.zoom = zoom;
			setChanged();
		}
	}

	/**
	 * Get scroll position
	 */

	public float getOffset() {
		return offset;
	}

	/**
	 * Set scroll position
	 */

	public void setOffset(final float offset) {
		if (offset != this.offset) {
			this.offset = offset;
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
