/*
 * Thin helpers over SharedPreferences. Each write method opens an editor, applies its changes and
 * commits synchronously. isVersionOutdated compares a stored version with the app's version code.
 */
package com.lorlavik.app.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import java.util.List;
import java.util.UUID;

/**
 * 操作本应用保存的键值对
 */
public class PrefsUtil {
	private static SharedPreferences.Editor editor;
	private static SharedPreferences prefs = null;

	public static SharedPreferences getPrefs(Context context, String name, int mode) {
		// Only the first call opens a file; later calls return that same instance whatever name or
		// mode they pass.
		if (prefs == null) {
			prefs = context.getSharedPreferences(name, mode);
		}
		return prefs;
	}

	public static String getString(SharedPreferences sp, String key, String defValue) {
		return sp.getString(key, defValue);
	}

	public static void saveCurrentVersion(Context context) {
		getPrefs(context, "motk_sp_info", Context.MODE_PRIVATE).edit().putLong("CURRENT_VERSION", 2016082201L).commit();
	}

	public static void putPair(SharedPreferences sp, String kvPair) {
		editor = sp.edit();
		// Splits at every colon and uses only the first two parts, so "a:b:c" stores b under a; a
		// pair with no colon has no kv[1].
		String[] kv = kvPair.split(":");
		editor.putString(kv[0], kv[1]);
		editor.commit();
	}

	public static void putLong(SharedPreferences sp, String key, long value) {
		editor = sp.edit();
		editor.putLong(key, value);
		editor.commit();
	}

	public static void putPairs(SharedPreferences sp, List<String> kvPairs) {
		editor = sp.edit();
		for (String kvPair : kvPairs) {
			String[] kv = kvPair.split(":");
			// "a:" and "a" both split to a single part and are skipped.
			if (kv.length > 1) {
				editor.putString(kv[0], kv[1]);
			}
		}
		editor.commit();
	}

	public static void removeKeys(SharedPreferences sp, List<String> keys) {
		editor = sp.edit();
		for (String key : keys) {
			editor.remove(key);
		}
		editor.commit();
	}

	public static boolean isVersionOutdated(Context context) {
		boolean outdated = true;

		SharedPreferences sp = getPrefs(context, "motk_sp_info", Context.MODE_PRIVATE);
		try {
			// A missing key reads as -1, so with no saved version the app counts as outdated; a
			// stored 5 against version code 6 is outdated too.
			if (sp.getLong("CURRENT_VERSION", -1L) >= AppInfoUtil.getVersionCode(context))
				outdated = false;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

		return outdated;
	}

	public static void saveUuid(Context context) 
	{
		getPrefs(context, "motk_sp_info", Context.MODE_PRIVATE).edit().putString("UUID", UUID.randomUUID().toString()).commit();
	}
}
