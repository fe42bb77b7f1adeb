package com.lorlavik.app.ui.activity.login;

import android.view.View;

class AdVisibilityRunnable implements Runnable {

    final LoginRequestCallback owner;
    final Boolean visible;

    AdVisibilityRunnable(LoginRequestCallback loginRequestCallback, Boolean isVisible) {
        this.owner = loginRequestCallback;
        this.visible = isVisible;
    }

    @Override
    public void run() {
        // False hides the banner with GONE, so it takes no space in the layout.
        owner.loginActivity.adView.setVisibility(visible ? View.VISIBLE : View.GONE);
        owner.loginActivity.adView.setOnClickListener(new AdClickListener(this));
    }
}
