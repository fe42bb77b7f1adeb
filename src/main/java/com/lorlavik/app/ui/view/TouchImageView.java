/*
 * Shows a drawable through two matrices: baseMatrix fits it centred in the view, and drawMatrix
 * adds the user's zoom and pan on top. Pinches go through the ScaleGestureDetector and one-finger
 * drags pan. Every change passes through applyMatrix, which clamps the result to the view before
 * setting it. scale tracks the total zoom, so limits and pan rules are checked without reading the
 * matrix.
 */
package com.lorlavik.app.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * ImageView that shows its picture fitted to the view, zooms it between 1x and 4x with two
 * fingers and pans it with one finger while zoomed.
 */
public class TouchImageView extends ImageView {

	private static final float MAX_SCALE = 4f;
	private final Matrix baseMatrix = new Matrix();
	private final Matrix drawMatrix = new Matrix();
	private final ScaleGestureDetector scaleDetector;
	private float scale = 1f;
	private float lastX;
	private float lastY;

	public TouchImageView(Context context) {
		this(context, null);
	}

	public TouchImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setScaleType(ScaleType.MATRIX);
		scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
			@Override
			public boolean onScale(ScaleGestureDetector detector) {
				float factor = detector.getScaleFactor();
				// The factor is reduced so the total zoom stays between 1 and 4; for example, at
				// scale 3 a factor of 2 becomes 4/3.
				float target = Math.max(1f, Math.min(MAX_SCALE, scale * factor));
				factor = target / scale;
				scale = target;
				drawMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
				applyMatrix();
				return true;
			}
		});
	}

	@Override
	public void setImageBitmap(Bitmap bm) {
		super.setImageBitmap(bm);
		fitImage();
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		fitImage();
	}

	private void fitImage() {
		Drawable d = getDrawable();
		// Fitting waits until there is a drawable and layout has given the view a size;
		// onSizeChanged calls it again then.
		if (d == null || getWidth() == 0 || getHeight() == 0) {
			return;
		}
		baseMatrix.setRectToRect(new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()),
				new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
		// A new bitmap or a new view size drops any zoom and pan.
		drawMatrix.reset();
		scale = 1f;
		applyMatrix();
	}

	private void applyMatrix() {
		Drawable d = getDrawable();
		Matrix m = new Matrix(baseMatrix);
		m.postConcat(drawMatrix);
		if (d != null) {
			// Keeps the picture over the view: centred when smaller, edges never pulled inside.
			RectF rect = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
			m.mapRect(rect);
			float dx = 0;
			float dy = 0;
			if (rect.width() <= getWidth()) {
				// For example, with view width 1000 and an image 600 wide at left 50, dx is 150,
				// which centres the image at 200..800.
				dx = (getWidth() - rect.width()) / 2 - rect.left;
			} else if (rect.left > 0) {
				dx = -rect.left;
			} else if (rect.right < getWidth()) {
				dx = getWidth() - rect.right;
			}
			if (rect.height() <= getHeight()) {
				dy = (getHeight() - rect.height()) / 2 - rect.top;
			} else if (rect.top > 0) {
				dy = -rect.top;
			} else if (rect.bottom < getHeight()) {
				dy = getHeight() - rect.bottom;
			}
			// The correction is also stored in drawMatrix, so the next gesture starts from the
			// clamped position.
			drawMatrix.postTranslate(dx, dy);
			m.postTranslate(dx, dy);
		}
		setImageMatrix(m);
	}

	/**
	 * A zoomed picture can scroll towards a side while its edge there lies beyond the view, so a
	 * parent pager leaves the drag to it until then.
	 */
	@Override
	public boolean canScrollHorizontally(int direction) {
		Drawable d = getDrawable();
		if (d == null || scale <= 1f) {
			return false;
		}
		RectF rect = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
		getImageMatrix().mapRect(rect);
		// A half-pixel tolerance keeps rounding from reporting scroll room at an edge the picture
		// already touches.
		return direction < 0 ? rect.left < -0.5f : rect.right > getWidth() + 0.5f;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		scaleDetector.onTouchEvent(event);
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			lastX = event.getX();
			lastY = event.getY();
			break;
		case MotionEvent.ACTION_MOVE:
			// At scale 1 drags are ignored, so the picture stays fitted.
			if (!scaleDetector.isInProgress() && event.getPointerCount() == 1 && scale > 1f) {
				drawMatrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
				applyMatrix();
			}
			lastX = event.getX();
			lastY = event.getY();
			break;
		case MotionEvent.ACTION_POINTER_UP:
			// The reference point is reset when a finger lifts, so the next move does not jump by
			// the distance between fingers.
			lastX = event.getX();
			lastY = event.getY();
			break;
		case MotionEvent.ACTION_UP:
			// A tap counts as a click only while the picture is not zoomed.
			if (scale <= 1f) {
				performClick();
			}
			break;
		default:
			break;
		}
		// Consuming every event keeps the later move and up events coming to this view.
		return true;
	}
}
