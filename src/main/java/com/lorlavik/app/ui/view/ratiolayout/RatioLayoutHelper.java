/*
 * Reads the datum mode and ratio from the RatioLayout attributes or from setRatio. measure derives
 * the other side from the datum side, hands both sizes to the host through
 * setDelegateMeasuredDimension, and keeps exact specs for the getters. The getters return measure
 * specs, not pixel sizes, and are 0 before the first measure.
 */
package com.lorlavik.app.ui.view.ratiolayout;

import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import com.lorlavik.app.R;

/**
 * Turns the incoming measure specs into exact specs whose sizes keep ratioW : ratioH, taking the
 * datum side as given. Without a datum or with a ratio of 0 the specs pass through unchanged.
 */
public class RatioLayoutHelper {

	private final View view;
	private RatioDatumMode datumMode;
	private float ratioW;
	private float ratioH;
	private int measuredWidth;
	private int measuredHeight;

	private RatioLayoutHelper(View view, AttributeSet attrs, int defStyleAttr) {
		this.view = view;
		TypedArray a = view.getContext().obtainStyledAttributes(attrs, R.styleable.RatioLayout, defStyleAttr, 0);
		int datum = a.getInt(R.styleable.RatioLayout_ratioDatum, -1);
		// A missing value (default -1) or an out-of-range one leaves datumMode null, which turns
		// the ratio off.
		if (datum >= 0 && datum < RatioDatumMode.values().length) {
			datumMode = RatioDatumMode.values()[datum];
		}
		ratioW = a.getFloat(R.styleable.RatioLayout_ratioWidth, 0f);
		ratioH = a.getFloat(R.styleable.RatioLayout_ratioHeight, 0f);
		a.recycle();
	}

	/**
	 * The bound requires the host to be a RatioHost too, and the constructor is private, so the
	 * cast in measure always succeeds.
	 */
	public static <T extends View & RatioHost> RatioLayoutHelper create(T host, AttributeSet attrs) {
		return new RatioLayoutHelper(host, attrs, 0);
	}

	public static <T extends View & RatioHost> RatioLayoutHelper create(T host, AttributeSet attrs, int defStyleAttr) {
		return new RatioLayoutHelper(host, attrs, defStyleAttr);
	}

	public void setRatio(RatioDatumMode mode, float ratioW, float ratioH) {
		this.datumMode = mode;
		this.ratioW = ratioW;
		this.ratioH = ratioH;
		view.requestLayout();
	}

	public void measure(int widthMeasureSpec, int heightMeasureSpec) {
		measuredWidth = widthMeasureSpec;
		measuredHeight = heightMeasureSpec;
		if (datumMode == null || ratioW <= 0 || ratioH <= 0) {
			return;
		}
		int width;
		int height;
		if (datumMode == RatioDatumMode.DATUM_WIDTH) {
			width = View.MeasureSpec.getSize(widthMeasureSpec);
			// Width 300 at a ratio of 4:3 gives (int)(300 * 3 / 4) = 225; the cast truncates any
			// fraction.
			height = (int) (width * ratioH / ratioW);
		} else {
			height = View.MeasureSpec.getSize(heightMeasureSpec);
			width = (int) (height * ratioW / ratioH);
		}
		// The datum side keeps its size but becomes EXACTLY, whatever its incoming mode was.
		measuredWidth = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
		measuredHeight = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY);
		((RatioHost) view).setDelegateMeasuredDimension(width, height);
	}

	/** The width measure spec to pass on. */
	public int getMeasuredWidth() {
		return measuredWidth;
	}

	/** The height measure spec to pass on. */
	public int getMeasuredHeight() {
		return measuredHeight;
	}
}
