/*
 * Reports whether an active network exists and is available; a null context or no active network
 * gives false.
 */
package com.lorlavik.app.util;

import android.content.Context;
import android.net.ConnectivityManager;

public class NetworkUtil {
    public static boolean isNetworkAvailable(Context context) {
    	if (context != null) {
    		ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    		if (connectivityManager.getActiveNetworkInfo() != null) {
    			return connectivityManager.getActiveNetworkInfo().isAvailable();
    		}
    	}    	    	    	
		return false;
    }

}
