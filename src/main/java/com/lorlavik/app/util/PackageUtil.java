/*
 * Tells whether a package is installed by asking PackageManager for its info, treating not-found
 * as not installed.
 */
package com.lorlavik.app.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class PackageUtil {
	
	public static boolean isMotkInstalled(Context context){
		String mklPackage = "com.motk";
		return isPackageInstalled(context, mklPackage);		
	}
	
	public static boolean isPackageInstalled(Context context, String packageName) {
        PackageInfo info = null; 
        try {
        	// GET_ACTIVITIES also loads the activity list, which is unused; only whether the
        	// lookup succeeds matters.
        	info = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_ACTIVITIES); 
        } catch (PackageManager.NameNotFoundException e) { 
        	e.printStackTrace();
        } 
        
        return info == null ? false:true;
	}
}
