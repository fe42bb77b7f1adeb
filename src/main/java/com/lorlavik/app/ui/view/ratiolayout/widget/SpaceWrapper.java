/*
 * A View that takes up layout space but shows nothing. It turns itself INVISIBLE when constructed
 * visible, sizes itself from its suggested minimum size and the parent's spec, and its draw does
 * nothing.
 */
package com.lorlavik.app.ui.view.ratiolayout.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

class SpaceWrapper extends View {

	public SpaceWrapper(Context context) {
		super(context);
		hideIfVisible();
	}

	public SpaceWrapper(Context context, AttributeSet attrs) {
		super(context, attrs);
		hideIfVisible();
	}

	public SpaceWrapper(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		hideIfVisible();
	}

	/**
	 * Resolves one dimension from a measure spec: EXACTLY 300 gives 300, AT_MOST 300 with a
	 * desired 50 gives 50, and UNSPECIFIED gives the desired size.
	 */
	private static int measureDimension(int desiredSize, int measureSpec) {
		int result;
		int specMode = MeasureSpec.getMode(measureSpec);
		int specSize = MeasureSpec.getSize(measureSpec);

		switch (specMode) {
		case MeasureSpec.EXACTLY:
			// This means the size of this view has been given.
			result = specSize;
			break;
		case MeasureSpec.AT_MOST:
			// Take the minimum of the desired size and
			// the spec size.
			result = Math.min(desiredSize, specSize);
			break;
		case MeasureSpec.UNSPECIFIED:
		default:
			// Take the desired size.
			result = desiredSize;
			break;
		}

		return result;
	}

	/**
	 * Only VISIBLE becomes INVISIBLE; a GONE set from attributes is kept, so the space can still
	 * collapse.
	 */
	private void hideIfVisible() {
		if (getVisibility() == VISIBLE) {
			setVisibility(INVISIBLE);
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

		setMeasuredDimension(measureDimension(getSuggestedMinimumWidth(), widthMeasureSpec),
				measureDimension(getSuggestedMinimumHeight(), heightMeasureSpec));
	}

	@Override
	public void draw(Canvas canvas) {
	}
}
