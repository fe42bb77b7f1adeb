/*
 * Draws progress as a thin two-colour bar split by the percentage label. Values are clamped to
 * 0..100, and the height fits the taller of the bar and the text line.
 */
package com.lorlavik.app.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Horizontal bar with the percentage written at the end of the reached part: reached bar, "n%",
 * unreached bar. Progress runs from 0 to 100.
 */
public class NumberProgressBar extends View {

	private static final int MAX = 100;
	private int progress;
	private final Paint reachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint unreachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final float barHeight;
	private final float textOffset;

	public NumberProgressBar(Context context) {
		this(context, null);
	}

	public NumberProgressBar(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public NumberProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		// Bar height and the gaps beside the label scale with screen density, while text size uses
		// the scaled density, so font-size settings change only the label.
		float density = getResources().getDisplayMetrics().density;
		barHeight = 2f * density;
		textOffset = 3f * density;
		reachedPaint.setColor(0xff1e9e6a);
		unreachedPaint.setColor(0xffcccccc);
		textPaint.setColor(0xff1e9e6a);
		textPaint.setTextSize(10f * getResources().getDisplayMetrics().scaledDensity);
	}

	public void setProgress(int progress) {
		// Out-of-range input is clamped; for example, 150 becomes 100 and -5 becomes 0. A redraw
		// is then requested.
		this.progress = Math.max(0, Math.min(MAX, progress));
		invalidate();
	}

	public int getProgress() {
		return progress;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The wanted height is the larger of bar and text line plus vertical padding; resolveSize
		// honours an exact or at-most parent spec.
		int wanted = (int) (Math.max(barHeight, textPaint.descent() - textPaint.ascent())) + getPaddingTop()
				+ getPaddingBottom();
		setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
				resolveSize(wanted, heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float left = getPaddingLeft();
		float width = getWidth() - getPaddingLeft() - getPaddingRight();
		float centerY = getHeight() / 2f;
		String text = progress + "%";
		float textWidth = textPaint.measureText(text);
		// Only the width left after the label and its two gaps is scaled by progress, so the label
		// still fits at 100%. For example, with width 200, label 20 and gap 3, 50% ends at left +
		// 87.
		float reachedEnd = left + (width - textWidth - 2 * textOffset) * progress / MAX;
		// At 0% no reached bar is drawn, and the label starts one gap in from the left edge.
		if (reachedEnd > left) {
			canvas.drawRect(left, centerY - barHeight / 2, reachedEnd, centerY + barHeight / 2, reachedPaint);
		}
		float textStart = reachedEnd + textOffset;
		canvas.drawText(text, textStart, centerY - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
		float unreachedStart = textStart + textWidth + textOffset;
		if (unreachedStart < left + width) {
			canvas.drawRect(unreachedStart, centerY - barHeight / 2, left + width, centerY + barHeight / 2,
					unreachedPaint);
		}
	}
}
