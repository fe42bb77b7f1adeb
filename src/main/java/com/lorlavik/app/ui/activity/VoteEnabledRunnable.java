package com.lorlavik.app.ui.activity;

/**
 * Sets llVote enabled or disabled from the popup state fixed at construction.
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
        // The vote area takes no taps while the vote popup is up, and takes them again once it closes.
        this.header.viewHolder.llVote.setEnabled(!this.visible);
    }
}
