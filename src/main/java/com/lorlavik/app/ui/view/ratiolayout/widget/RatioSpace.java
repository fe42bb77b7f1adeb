/*
 * An invisible spacer that takes its size from a RatioLayoutHelper instead of only its layout
 * params. Measuring runs through the helper first and then through SpaceWrapper, which picks a
 * size from the spec and draws nothing.
 */
package com.lorlavik.app.ui.view.ratiolayout.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.lorlavik.app.ui.view.ratiolayout.RatioDatumMode;
import com.lorlavik.app.ui.view.ratiolayout.RatioHost;
import com.lorlavik.app.ui.view.ratiolayout.RatioLayoutHelper;

public class RatioSpace extends SpaceWrapper implements RatioHost {

	/**
	 * Stays null for the Context-only constructor; every use below is guarded, so such an instance
	 * measures as a plain SpaceWrapper.
	 */
	private RatioLayoutHelper ratioHelper;

	public RatioSpace(Context context) {
		super(context);
	}

	public RatioSpace(Context context, AttributeSet attrs) {
		super(context, attrs);
		ratioHelper = RatioLayoutHelper.create(this, attrs);
	}

	public RatioSpace(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		ratioHelper = RatioLayoutHelper.create(this, attrs, defStyleAttr);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		if (ratioHelper != null) {
			ratioHelper.measure(widthMeasureSpec, heightMeasureSpec);
			widthMeasureSpec = ratioHelper.getMeasuredWidth();
			heightMeasureSpec = ratioHelper.getMeasuredHeight();
		}

		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	/**
	 * Lets the helper, which holds this view only as a RatioHost, reach the protected
	 * setMeasuredDimension.
	 */
	@Override
	public void setDelegateMeasuredDimension(int width, int height) {
		setMeasuredDimension(width, height);
	}

	public void setRatio(RatioDatumMode mode, float ratioW, float ratioH) {
		if (ratioHelper != null)
			ratioHelper.setRatio(mode, ratioW, ratioH);
	}
}
