/*
 * Drives Youku player setup for PlayerActivity. Once the player reports successful initialization,
 * it adds plugins, stores the player on the activity and starts playback; pad layout and
 * screen-mode changes are left unhandled.
 */
package com.lorlavik.app.ui.activity;

import android.app.Activity;

import com.youku.player.base.YoukuBasePlayerManager;
import com.youku.player.base.YoukuPlayer;

/**
 * Player manager for PlayerActivity. hostActivity is the activity handed to the base class.
 */
class YoukuPlayerManager extends YoukuBasePlayerManager {
    final PlayerActivity activity;

    YoukuPlayerManager(PlayerActivity activity, Activity hostActivity) {
        super(hostActivity);
        this.activity = activity;
    }

    @Override
    public void onInitializationSuccess(YoukuPlayer player) {
        // Plugins are added and the player is stored before startPlayback runs.
        addPlugins();
        // Stored before startPlayback, so the activity's player field is already set when that
        // method runs.
        this.activity.player = player;
        this.activity.startPlayback();
    }

    /**
     * The layout and screen-mode callbacks do nothing here.
     */
    @Override
    public void setPadHorizontalLayout() {
    }

    @Override
    public void onFullscreenListener() {
    }

    @Override
    public void onSmallscreenListener() {
    }
}
