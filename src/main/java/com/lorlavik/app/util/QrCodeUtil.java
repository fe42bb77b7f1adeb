/*
 * Renders a string as a square black-and-white QR bitmap with ZXing, using UTF-8, the given margin
 * and error-correction level H. Returns null for null or empty input or when encoding fails.
 */
package com.lorlavik.app.util;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.Hashtable;

public class QrCodeUtil {
	public static Bitmap createQrBitmap(String str, int qrCodeWidth, int margin) {
		Bitmap bitmap = null;
		try {
			// 判断内容是否为空
			if (str == null || "".equals(str) || str.length() < 1) {
				return bitmap;
			}

			Hashtable<EncodeHintType, Object> hst = new Hashtable<EncodeHintType, Object>();
			hst.put(EncodeHintType.CHARACTER_SET, "utf-8");
			hst.put(EncodeHintType.MARGIN, margin);
			hst.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);

			BitMatrix matrix = new QRCodeWriter().encode(str, BarcodeFormat.QR_CODE, qrCodeWidth, qrCodeWidth, hst);

			// One ARGB pixel per matrix cell in row-major order: cell (x, y) sits at y*qrCodeWidth
			// + x, and setPixels uses qrCodeWidth as its stride.
			int[] pixels = new int[qrCodeWidth * qrCodeWidth];

			for (int y = 0; y < qrCodeWidth; y++) {
				for (int x = 0; x < qrCodeWidth; x++) {
					if (matrix.get(x, y)) {
						// Set cells become opaque black and all others opaque white.
						pixels[y * qrCodeWidth + x] = 0xff000000;
					}

					else {
						pixels[y * qrCodeWidth + x] = 0xffffffff;
					}
				}			
			}

			bitmap = Bitmap.createBitmap(qrCodeWidth, qrCodeWidth, Bitmap.Config.ARGB_8888);
			bitmap.setPixels(pixels, 0, qrCodeWidth, 0, 0, qrCodeWidth, qrCodeWidth);
		} catch (WriterException e) {
			e.printStackTrace();
		}
		return bitmap;
	}
}
