/*
 * Decodes a bitmap resource scaled down to fit a maximum width and height. decodeSampledBitmap
 * first reads only the image bounds. It then derives a sample size from those bounds and the
 * limits, and decodes the resource a second time with that size and RGB_565 pixels.
 */
package com.lorlavik.app.util;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

public class BitmapLoader {

	/**
	 * Rounds the raw factor up: to a power of two when it is at most 8 (3 becomes 4), otherwise to
	 * a multiple of 8 (9 becomes 16, 17 becomes 24).
	 */
	private static int computeSampleSize(BitmapFactory.Options options,
			int reqWidth, int reqHeight, int maxNumOfPixels) {
		int initialSize = calculateInSampleSize(options, reqWidth,
				reqHeight, maxNumOfPixels);
		int roundedSize;
		if (initialSize <= 8) {
			roundedSize = 1;
			while (roundedSize < initialSize) {
				roundedSize <<= 1;
			}
		} else {
			roundedSize = (initialSize + 7) / 8 * 8;
		}
		return roundedSize;
	}

	public static android.graphics.Bitmap decodeSampledBitmap(int resId,
			int maxW, int maxH, Resources res) {
		BitmapFactory.Options options = decodeBounds(res, resId);
		options.inPreferredConfig = android.graphics.Bitmap.Config.RGB_565;
		options.inPurgeable = true;
		options.inInputShareable = true;
		return decodeStream(res, resId, options, maxW, maxH);
	}

	private static android.graphics.Bitmap decodeStream(Resources res,
			int resID, BitmapFactory.Options options, int maxW, int maxH) {
		// A new stream is opened because the bounds pass in decodeBounds already consumed and
		// closed its own.
		InputStream istr = res.openRawResource(resID);
		if (options != null) {
			options.inSampleSize = computeSampleSize(options, maxW,
					maxH, maxW * maxH);
			options.inJustDecodeBounds = false;
		}
		android.graphics.Bitmap bitmap = BitmapFactory.decodeStream(istr, null,
				options);
		try {
			istr.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return bitmap;
	}

	private static BitmapFactory.Options decodeBounds(Resources res,
			int resID) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		InputStream istr = res.openRawResource(resID);
		BitmapFactory.decodeStream(istr, null, options);
		try {
			istr.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return options;
	}

	private static int calculateInSampleSize(BitmapFactory.Options options,
			int reqWidth, int reqHeight, int maxNumOfPixels) {
		double w = options.outWidth;
		double h = options.outHeight;
		// A limit equal to -1 is disabled. lowerBound is the factor that keeps the pixel count
		// under the cap; upperBound is the smaller of the width and height ratios.
		int lowerBound = (maxNumOfPixels == -1) ? 1 : (int) Math.floor(Math
				.sqrt(w * h / maxNumOfPixels));
		int upperBound = Math.min(
				(reqWidth == -1) ? 128 : (int) Math.floor(w / reqWidth),
				(reqHeight == -1) ? 128 : (int) Math.floor(h / reqHeight));
		// Example from decodeSampledBitmap with a 2000x1500 image and 500x500 limits: lowerBound =
		// floor(sqrt(3000000/250000)) = 3 and upperBound = min(4, 3) = 3, so 3 is returned and
		// computeSampleSize rounds it to 4.
		if (upperBound < lowerBound) {
			return lowerBound;
		}
		if ((maxNumOfPixels == -1) && (reqWidth == -1) && (reqHeight == -1)) {
			return 1;
		} else if ((reqWidth == -1) && (reqHeight == -1)) {
			return lowerBound;
		} else {
			return upperBound;
		}
	}

}
