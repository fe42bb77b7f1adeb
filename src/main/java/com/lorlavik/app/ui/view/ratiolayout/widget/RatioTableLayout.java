/*
 * A TableLayout measured through a RatioLayoutHelper, which rewrites the width and height specs
 * before TableLayout lays out its rows. It has no three-argument constructor, so a helper exists
 * only when the view is built with an AttributeSet.
 */
package com.lorlavik.app.ui.view.ratiolayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TableLayout;

import com.lorlavik.app.ui.view.ratiolayout.RatioDatumMode;
import com.lorlavik.app.ui.view.ratiolayout.RatioHost;
import com.lorlavik.app.ui.view.ratiolayout.RatioLayoutHelper;

public class RatioTableLayout extends TableLayout implements RatioHost {

	private RatioLayoutHelper ratioHelper;

	public RatioTableLayout(Context context) {
		super(context);
	}

	public RatioTableLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		ratioHelper = RatioLayoutHelper.create(this, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

		// Without a helper (Context-only constructor) the original specs reach TableLayout
		// unchanged.
		if (ratioHelper != null) {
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

	/**
	 * Has no effect when no helper exists.
	 */
	public void setRatio(RatioDatumMode mode, float ratioW, float ratioH) {
		if (ratioHelper != null) {
			ratioHelper.setRatio(mode, ratioW, ratioH);
		}
	}
}
