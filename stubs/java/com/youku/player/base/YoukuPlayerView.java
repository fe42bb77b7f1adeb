/*
 * Stand-in for the Youku player SDK view com.youku.player.base.YoukuPlayerView (the SDK is not
 * available). It is a black panel that shows which video is playing, and it switches between the
 * small-screen and full-screen layout params the host gives it.
 */
package com.youku.player.base;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class YoukuPlayerView extends LinearLayout {

    private final TextView screen;
    private LinearLayout.LayoutParams smallScreenParams;
    private LinearLayout.LayoutParams fullScreenParams;

    public YoukuPlayerView(Context context) {
        this(context, null);
    }

    public YoukuPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        setGravity(Gravity.CENTER);
        screen = new TextView(context);
        screen.setTextColor(Color.WHITE);
        screen.setGravity(Gravity.CENTER);
        int padding = (int) (24 * context.getResources().getDisplayMetrics().density);
        screen.setPadding(padding, padding, padding, padding);
        addView(screen, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setSmallScreenLayoutParams(LinearLayout.LayoutParams params) {
        this.smallScreenParams = params;
    }

    public void setFullScreenLayoutParams(LinearLayout.LayoutParams params) {
        this.fullScreenParams = params;
    }

    public void initialize(YoukuBasePlayerManager manager) {
        manager.attach(this);
    }

    final void showVideo(String id, boolean local) {
        screen.setText((local ? "正在播放本地视频：" : "正在播放视频：") + id);
    }

    final void stop() {
        screen.setText("");
    }

    final void showFullScreen(boolean full) {
        LinearLayout.LayoutParams params = full ? fullScreenParams : smallScreenParams;
        if (params != null) {
            setLayoutParams(params);
        }
    }
}
