/*
 * Holds the PlayerActivity it was built for and sends each click straight to onBackPressed, so any
 * back override there also applies.
 */
package com.lorlavik.app.ui.activity;

import android.view.View;

/**
 * Makes a view tap behave like the system back key in PlayerActivity.
 */
class PlayerBackClickListener implements View.OnClickListener {
    final PlayerActivity activity;

    PlayerBackClickListener(PlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.onBackPressed();
    }
}
