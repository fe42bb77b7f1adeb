/*
 * Stand-in for the Youku player SDK's configuration base class (com.youku.player), which no
 * package registry serves. The application builds one at start; the SDK would read the cache
 * activities and download path from it.
 */
package com.youku.player;

import android.app.Activity;
import android.content.Context;

public abstract class YoukuPlayerBaseConfiguration {
    protected final Context context;

    public YoukuPlayerBaseConfiguration(Context context) {
        this.context = context;
    }

    public abstract Class<? extends Activity> getCachedActivityClass();

    public abstract Class<? extends Activity> getCachingActivityClass();

    public abstract String configDownloadPath();
}
