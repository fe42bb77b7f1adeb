/*
 * Draws a stroked two-segment chevron, recomputed from the current bounds on every draw, so one
 * instance scales to whatever size its view gives it.
 */
package com.lorlavik.app.ui.view.treeview;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * A right-pointing chevron filling its bounds, for the tree rows.
 */
class ArrowDrawable extends Drawable {

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	ArrowDrawable(int color) {
		paint.setColor(color);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeCap(Paint.Cap.ROUND);
	}

	@Override
	public void draw(Canvas canvas) {
		Rect b = getBounds();
		// The stroke is a tenth of the width but at least 2 px; a 40 px box gives 4 px.
		paint.setStrokeWidth(Math.max(2f, b.width() / 10f));
		Path path = new Path();
		// The ends sit at 35% of the width, at 20% and 80% of the height; the tip is at 65% of the
		// width and the vertical centre.
		path.moveTo(b.left + b.width() * 0.35f, b.top + b.height() * 0.2f);
		path.lineTo(b.left + b.width() * 0.65f, b.exactCenterY());
		path.lineTo(b.left + b.width() * 0.35f, b.top + b.height() * 0.8f);
		canvas.drawPath(path, paint);
	}

	@Override
	public void setAlpha(int alpha) {
		paint.setAlpha(alpha);
	}

	@Override
	public void setColorFilter(ColorFilter colorFilter) {
		paint.setColorFilter(colorFilter);
	}

	@Override
	public int getOpacity() {
		return PixelFormat.TRANSLUCENT;
	}
}
