/*
 * Applies the server's ad toggle on the login screen: it shows the banner or removes it from the
 * layout with GONE, then attaches the click listener that launches the external app.
 */
package com.lorlavik.app.ui.activity.login;

import android.view.View;

class AdVisibilityRunnable implements Runnable {

    final AdToggleCallback owner;
    final Boolean visible;

    AdVisibilityRunnable(AdToggleCallback adToggleCallback, Boolean isVisible) {
        this.owner = adToggleCallback;
        this.visible = isVisible;
    }

    @Override
    public void run() {
        owner.loginActivity.adView.setVisibility(visible ? View.VISIBLE : View.GONE);
        owner.loginActivity.adView.setOnClickListener(new AdClickListener(this));
    }
}
