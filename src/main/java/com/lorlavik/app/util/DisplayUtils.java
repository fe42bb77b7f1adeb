/*
 * Converts dp to pixels and reports display metrics and screen size; getScreenSize prefers a size
 * saved in preferences over the live display.
 */
package com.lorlavik.app.util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.WindowManager;

public class DisplayUtils {
	public static int dipToPx(float dip, Resources r) {
		// The cast truncates: at density 1.5, 3 dp is 4.5 px and returns 4, while dipToPxFloat
		// keeps the fraction.
		int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
				dip, r.getDisplayMetrics());

		return px;
	}
	
	public static float dipToPxFloat(float dip, Resources r) {
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, r.getDisplayMetrics());
	}
	
	public static DisplayMetrics getDisplayMetrics(Context context) {
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics dm = new DisplayMetrics();
		wm.getDefaultDisplay().getMetrics(dm);
        return dm;
	}
		 
	public static ScreenSize getScreenSize(Activity activity) {
		
		final SharedPreferences sp = PrefsUtil.getPrefs(activity,
				"motk_sp_info", Activity.MODE_PRIVATE);
		// The stored value has the form width*height, e.g. 720*1280; the default "0" means nothing
		// is stored.
		String device = PrefsUtil.getString(sp, "DEVICESCREEN",
				"0");

		int width, height;
		if (!("0".equals(device))) {
			// The asterisk is escaped because split takes a regular expression.
			String[] myString = device.split("\\*");
			width = Integer.parseInt(myString[0]);
			height = Integer.parseInt(myString[1]);
		} else {
			DisplayMetrics metrics = new DisplayMetrics();
			activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
			width = metrics.widthPixels;
			height = metrics.heightPixels;
		}
		return new ScreenSize(width, height);
	}

}
