/*
 * Callback receiving a row position and the id of the video to play.
 */
package com.lorlavik.app.ui.adapter;

public abstract interface OnVideoPlayListener
{
    public abstract void onVideoPlay(int position, String videoId);
}
