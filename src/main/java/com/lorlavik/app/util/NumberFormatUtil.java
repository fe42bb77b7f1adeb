/*
 * Formats counts as short strings, with k for thousands and w for units of ten thousand.
 */
package com.lorlavik.app.util;

public class NumberFormatUtil {

	public static String formatCountShort(int count) {
		String formattedCount;
		
		if (count > 99999) {
			// Integer division drops the remainder: 123456 gives "12w" and 12345 gives "12k".
			formattedCount = String.valueOf(count / 10000) + "w";
		} else if (count > 9999) {
			formattedCount = String.valueOf(count / 1000) + "k";
		} else {
			formattedCount = String.valueOf(count);
		}
		
		return formattedCount;
	}
	
	public static String formatCountDecimal(int count) {
		String formattedCount;
		
		if (count > 999999) {
			formattedCount = "99.9w";
		} else if (count > 9999) {
			// Integer division before the float step keeps one decimal: 12345 → 12 → "1.2w" and
			// 1500 → "1.5k", while exactly 1000 stays "1000".
			formattedCount = Float.valueOf(count / 1000) / 10 + "w";
		} else if (count > 1000){
			formattedCount = Float.valueOf(count / 100) / 10 + "k";
		} else {
			formattedCount = String.valueOf(count);
		}
				
		return formattedCount;
	}
}
