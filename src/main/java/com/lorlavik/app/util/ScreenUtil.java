/*
 * Reads the whole screen's pixel width and height from the system Resources' display metrics, so
 * no Context is needed.
 */
package com.lorlavik.app.util;

import android.content.res.Resources;

/**
 * 屏幕宽高（像素），不需要 Context
 */
public class ScreenUtil {
	public static int getScreenWidth() {
		return Resources.getSystem().getDisplayMetrics().widthPixels;
	}

	public static int getScreenHeight() {
		return Resources.getSystem().getDisplayMetrics().heightPixels;
	}
}
