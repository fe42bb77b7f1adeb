/*
 * A TextView whose measure specs first run through a RatioLayoutHelper, so its box can follow a
 * ratio while the text is laid out within the specs the helper returns.
 */
package com.lorlavik.app.ui.view.ratiolayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.lorlavik.app.ui.view.ratiolayout.RatioDatumMode;
import com.lorlavik.app.ui.view.ratiolayout.RatioHost;
import com.lorlavik.app.ui.view.ratiolayout.RatioLayoutHelper;

public class RatioTextView extends TextView implements RatioHost {

	/**
	 * Created only by the constructors that get attributes; a Context-only instance keeps it null
	 * and behaves as a plain TextView.
	 */
	private RatioLayoutHelper ratioHelper;

	public RatioTextView(Context context) {
		super(context);
	}

	public RatioTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		ratioHelper = RatioLayoutHelper.create(this, attrs);
	}

	public RatioTextView(Context context, AttributeSet attrs, int defStyleAttr) {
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

	@Override
	public void setDelegateMeasuredDimension(int width, int height) {
		setMeasuredDimension(width, height);
	}

	/**
	 * Forwards the mode and the two ratio terms to the helper; without a helper the call has no
	 * effect.
	 */
	public void setRatio(RatioDatumMode mode, float ratioW, float ratioH) {
		if (ratioHelper != null)
			ratioHelper.setRatio(mode, ratioW, ratioH);
	}
}
