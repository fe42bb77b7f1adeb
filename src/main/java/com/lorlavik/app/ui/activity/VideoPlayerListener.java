/*
 * Binds a PlayerListener to one PlayerActivity; the activity reference is set once at
 * construction.
 */
package com.lorlavik.app.ui.activity;

import com.youku.player.base.PlayerListener;

/**
 * Player callbacks for PlayerActivity; it keeps the default handling of every callback.
 */
class VideoPlayerListener extends PlayerListener {
    final PlayerActivity activity;

    VideoPlayerListener(PlayerActivity activity) {
        this.activity = activity;
    }
}
