/*
 * Reads the app's version code and the configuration locale's country from the platform on each
 * call.
 */
package com.lorlavik.app.util;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.Locale;

public class AppInfoUtil {
	
	public static long getVersionCode(Context context) throws PackageManager.NameNotFoundException
	{
		long code = 0;
		String pkg = context.getPackageName();
		// The int versionCode is widened to long, and a NameNotFoundException goes to the caller.
		code =  context.getApplicationContext().getPackageManager().getPackageInfo(pkg, 0).versionCode;
		
		return code;
	}
	
	public static String getCountryCode(Context context)
	{
		Locale locale = context.getResources().getConfiguration().locale;
		String countryCode = locale.getCountry();
		
		return countryCode;
	}
}
