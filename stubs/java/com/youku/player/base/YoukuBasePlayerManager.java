/*
 * Stand-in for the Youku player SDK class com.youku.player.base.YoukuBasePlayerManager (the SDK is
 * not available). It carries only the members the app calls: the activity lifecycle hooks, key
 * and configuration handling, the listener and plug-in setters, and the four callbacks a
 * subclass implements. Once a YoukuPlayerView is initialised with it, it hands a YoukuPlayer to
 * onInitializationSuccess on the main thread.
 */
package com.youku.player.base;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;

public abstract class YoukuBasePlayerManager {

    private final Activity activity;
    private YoukuPlayerView playerView;
    private PlayerListener playerListener;

    public YoukuBasePlayerManager(Activity activity) {
        this.activity = activity;
    }

    public abstract void onInitializationSuccess(YoukuPlayer player);

    public abstract void setPadHorizontalLayout();

    public abstract void onFullscreenListener();

    public abstract void onSmallscreenListener();

    public void onCreate() {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
        if (playerView != null) {
            playerView.stop();
        }
    }

    public void onLowMemory() {
    }

    public void onBackPressed() {
        if (playerView != null) {
            playerView.stop();
        }
    }

    /** Landscape shows the player with its full-screen layout, portrait with the small one. */
    public void onConfigurationChanged(Configuration configuration) {
        if (playerView == null) {
            return;
        }
        if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            playerView.showFullScreen(true);
            onFullscreenListener();
        } else {
            playerView.showFullScreen(false);
            onSmallscreenListener();
        }
    }

    /** The stand-in handles no keys itself. */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    public boolean shouldCallSuperKeyDown() {
        return true;
    }

    public boolean onSearchRequested() {
        return false;
    }

    public void setPlayerListener(PlayerListener playerListener) {
        this.playerListener = playerListener;
    }

    /** The stand-in has no plug-ins to add. */
    public void addPlugins() {
    }

    final void attach(final YoukuPlayerView view) {
        this.playerView = view;
        view.showFullScreen(activity.getResources().getConfiguration().orientation
                == Configuration.ORIENTATION_LANDSCAPE);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!activity.isFinishing()) {
                    onInitializationSuccess(new YoukuPlayer(view));
                }
            }
        });
    }
}
