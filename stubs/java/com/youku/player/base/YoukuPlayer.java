/*
 * Stand-in for the Youku player SDK class com.youku.player.base.YoukuPlayer (the SDK is not
 * available). It renders nothing: playing a video shows which one plays in its YoukuPlayerView.
 */
package com.youku.player.base;

public class YoukuPlayer {

    private final YoukuPlayerView playerView;

    YoukuPlayer(YoukuPlayerView playerView) {
        this.playerView = playerView;
    }

    /** Plays an online video by its Youku video id. */
    public void playVideo(String vid) {
        playerView.showVideo(vid, false);
    }

    /** Plays a downloaded video by its local id. */
    public void playLocalVideo(String videoId) {
        playerView.showVideo(videoId, true);
    }
}
