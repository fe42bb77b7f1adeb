package com.lorlavik.app.ui.activity;

/**
 * Sets llVote enabled or disabled using the flag fixed at construction.
 */
class VoteEnabledRunnable implements Runnable {
    final ActivityBaseHeader header;
    final boolean visible;

    VoteEnabledRunnable(ActivityBaseHeader header, boolean visible) {
        this.header = header;
        this.visible = visible;
    }

    @Override
    public void run() {
        this.header.viewHolder.llVote.setEnabled(this.visible);
    }
}
