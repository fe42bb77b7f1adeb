/*
 * Stand-in for the outside library hook com.external.lib.ReloadHook, which no package registry
 * serves. The feed calls it before it reloads its first page; the stand-in only logs the call.
 */
package com.external.lib;

import android.util.Log;

public class ReloadHook {
    public static void onReload() {
        Log.d("ReloadHook", "reload");
    }
}
