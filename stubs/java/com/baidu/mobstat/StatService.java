/*
 * Stand-in for the Baidu mobile statistics SDK (com.baidu.mobstat), which no package registry
 * serves. Page statistics are fire-and-forget: this one only logs the calls.
 */
package com.baidu.mobstat;

import android.content.Context;
import android.util.Log;

public class StatService {
    private static final String TAG = "StatService";

    public static void setAppChannel(Context context, String channel, boolean withLocation) {
        Log.d(TAG, "channel " + channel);
    }

    public static void onResume(Context context) {
        Log.d(TAG, "resume " + context.getClass().getSimpleName());
    }

    public static void onPause(Context context) {
        Log.d(TAG, "pause " + context.getClass().getSimpleName());
    }
}
