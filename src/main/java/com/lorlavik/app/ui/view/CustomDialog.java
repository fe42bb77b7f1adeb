/*
 * A Dialog whose constructor loads the device screen width from the "motk_sp_info" preferences
 * into a static field shared by every instance, which DialogBuilder reads right after
 * construction.
 */
package com.lorlavik.app.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;

import com.lorlavik.app.util.PrefsUtil;

public class CustomDialog extends Dialog {

	private SharedPreferences prefs;
	static int screenWidth;

	public CustomDialog(Context context, int theme) {
		super(context, theme);
		loadPreferences(context);
	}

	private void loadPreferences(Context context) {
		prefs = PrefsUtil.getPrefs(context, "motk_sp_info", 0);
		screenWidth = Integer.parseInt(PrefsUtil.getString(prefs, "DEVICESCREEN_WIDHT", ""));
	}
}
