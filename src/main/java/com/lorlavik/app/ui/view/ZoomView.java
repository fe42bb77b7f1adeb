/*
 * Draws a view-sized crop of bitmap centred on the ScaleModel's pan point, and redraws whenever
 * that model notifies its observers.
 */
package com.lorlavik.app.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import java.util.Observable;
import java.util.Observer;

/**
 * Shows a window of its bitmap, one bitmap pixel per view pixel. The ScaleModel gives the window
 * centre as a fraction of the bitmap.
 */
public class ZoomView extends View implements Observer {

	protected Bitmap bitmap;
	protected Rect srcRect = new Rect();
	protected Rect dstRect = new Rect();
	private ScaleModel zoomState;

	public ZoomView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ZoomView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void setZoomState(ScaleModel state) {
		// Unregisters from the old model first, so a replaced model no longer triggers redraws
		// here.
		if (zoomState != null) {
			zoomState.deleteObserver(this);
		}
		zoomState = state;
		if (zoomState != null) {
			zoomState.addObserver(this);
		}
		invalidate();
	}

	@Override
	public void update(Observable observable, Object data) {
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (bitmap != null && zoomState != null) {
			int w = getWidth();
			int h = getHeight();
			// Pan values are fractions of the bitmap size; for example, with panX 0.5, a bitmap
			// 800 wide and a view 400 wide, the source runs from 200 to 600.
			int left = (int) (zoomState.getPanX() * bitmap.getWidth() - w / 2f);
			int top = (int) (zoomState.getPanY() * bitmap.getHeight() - h / 2f);
			srcRect.set(left, top, left + w, top + h);
			dstRect.set(0, 0, w, h);
			// Source and destination are the same size, so nothing is scaled.
			canvas.drawBitmap(bitmap, srcRect, dstRect, null);
		}
	}
}
