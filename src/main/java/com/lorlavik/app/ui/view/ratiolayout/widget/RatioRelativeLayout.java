/*
 * A RelativeLayout whose measure specs pass through a RatioLayoutHelper before normal measuring,
 * so its size can follow a ratio. onMeasure gives the incoming specs to the helper and then
 * measures with the values it returns. The RatioHost method hands setMeasuredDimension to the
 * helper.
 */
package com.lorlavik.app.ui.view.ratiolayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.lorlavik.app.ui.view.ratiolayout.RatioDatumMode;
import com.lorlavik.app.ui.view.ratiolayout.RatioHost;
import com.lorlavik.app.ui.view.ratiolayout.RatioLayoutHelper;

public class RatioRelativeLayout extends RelativeLayout implements RatioHost {

	/**
	 * Null when the view is built from a Context alone, so onMeasure measures like a plain
	 * RelativeLayout and setRatio does nothing.
	 */
	private RatioLayoutHelper ratioHelper;

	public RatioRelativeLayout(Context context) {
		super(context);
	}

	public RatioRelativeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		ratioHelper = RatioLayoutHelper.create(this, attrs);
	}

	public RatioRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		ratioHelper = RatioLayoutHelper.create(this, attrs, defStyleAttr);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		if (ratioHelper != null) {
			// The helper must measure first, because the two getters below are read as the
			// replacement measure specs passed to super.
			ratioHelper.measure(widthMeasureSpec, heightMeasureSpec);
			widthMeasureSpec = ratioHelper.getMeasuredWidth();
			heightMeasureSpec = ratioHelper.getMeasuredHeight();
		}
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	@Override
	public void setDelegateMeasuredDimension(int width, int height) {
		setMeasuredDimension(width, height);
	}

	public void setRatio(RatioDatumMode mode, float ratioW, float ratioH) {
		if (ratioHelper != null)
			ratioHelper.setRatio(mode, ratioW, ratioH);
	}
}
