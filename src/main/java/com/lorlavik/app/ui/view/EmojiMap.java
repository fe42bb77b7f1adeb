/*
 * Each instance builds a lookup from a bracketed hex code-point key to the emoji string, for every
 * code point in five fixed Unicode blocks.
 */
package com.lorlavik.app.ui.view;

import java.util.HashMap;
import java.util.Map;

/**
 * Emoji code points that typed text may not contain, keyed "[<lower-case hex code point>]" (for
 * example "[1f600]"), each mapped to the emoji itself.
 */
public class EmojiMap {

	private static final int[][] RANGES = {
			{ 0x1F1E6, 0x1F1FF }, // regional indicators (flags)
			{ 0x1F300, 0x1F5FF }, // symbols and pictographs
			{ 0x1F600, 0x1F64F }, // emoticons
			{ 0x1F680, 0x1F6FF }, // transport and map symbols
			{ 0x1F900, 0x1F9FF }, // supplemental symbols and pictographs
	};

	private final Map<String, String> map = new HashMap<String, String>();

	public EmojiMap() {
		for (int[] range : RANGES) {
			for (int cp = range[0]; cp <= range[1]; cp++) {
				// toHexString gives unpadded lower-case digits, and Character.toChars yields the
				// surrogate pair these code points need; for example, 0x1F680 maps "[1f680]" to a
				// two-char string.
				map.put("[" + Integer.toHexString(cp) + "]", new String(Character.toChars(cp)));
			}
		}
	}

	public Map<String, String> getMap() {
		return map;
	}
}
