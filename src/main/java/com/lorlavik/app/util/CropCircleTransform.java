/*
 * Picasso transformation that crops the largest centered square from a bitmap and draws it as an
 * anti-aliased circle on a transparent ARGB_8888 bitmap.
 */
package com.lorlavik.app.util;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;

import com.squareup.picasso.Transformation;

public class CropCircleTransform implements Transformation {
	@Override
	public String key() {
		// The key is constant because the output depends on nothing but the source image.
		return "CropCircleTransformation()";
	}

	@Override
	public Bitmap transform(Bitmap source) {
		int size = Math.min(source.getWidth(), source.getHeight());
		int x = (source.getWidth() - size) / 2;
		int y = (source.getHeight() - size) / 2;
		Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		Paint paint = new Paint();
		BitmapShader shader = new BitmapShader(source, Shader.TileMode.CLAMP,
				Shader.TileMode.CLAMP);
		// Shifts the shader by the crop origin. For example, a 300x200 source gives size 200, x 50
		// and y 0, so source column 50 lands at canvas column 0.
		if (x != 0 || y != 0) {
			Matrix matrix = new Matrix();
			matrix.setTranslate(-x, -y);
			shader.setLocalMatrix(matrix);
		}
		paint.setShader(shader);
		paint.setAntiAlias(true);

		float r = size / 2f;
		canvas.drawCircle(r, r, r, paint);
		// The source is recycled because a new bitmap is returned in its place.
		source.recycle();
		return bitmap;
	}

}
