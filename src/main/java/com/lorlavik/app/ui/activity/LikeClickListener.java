/*
 * Opens the vote popup for the header's post, creating the VotePresenter on the first click and
 * reusing it after that.
 */
package com.lorlavik.app.ui.activity;

import android.view.View;

import com.lorlavik.app.presenter.VotePresenter;

class LikeClickListener implements View.OnClickListener {
    final ActivityBaseHeader header;

    LikeClickListener(ActivityBaseHeader header) {
        this.header = header;
    }

    @Override
    public void onClick(View v) {
        if (this.header.presenter == null) {
            this.header.presenter = new VotePresenter(this.header, this.header.contentTag);
        }
        // Status and id are set on every click, so the popup shows the post's current vote.
        this.header.presenter.setCurrentVote(this.header.post.getLikeStatus(), this.header.post.getId());
        this.header.presenter.showPopup();
    }
}
