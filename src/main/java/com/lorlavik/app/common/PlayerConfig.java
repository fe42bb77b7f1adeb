/*
 * Configures the video player library for this app and is created once, in
 * CfaqApplication.onCreate. It returns null for the cached and caching activity classes and for
 * the download path, and it keeps a reference to the application.
 */
package com.lorlavik.app.common;

import android.app.Activity;
import android.content.Context;

import com.youku.player.YoukuPlayerBaseConfiguration;

class PlayerConfig extends YoukuPlayerBaseConfiguration {
    final CfaqApplication application;

    PlayerConfig(CfaqApplication application, Context context) {
        super(context);
        this.application = application;
    }

    @Override
    public Class<? extends Activity> getCachedActivityClass() {
        return null;
    }

    @Override
    public Class<? extends Activity> getCachingActivityClass() {
        return null;
    }

    @Override
    public String configDownloadPath() {
        return null;
    }
}
