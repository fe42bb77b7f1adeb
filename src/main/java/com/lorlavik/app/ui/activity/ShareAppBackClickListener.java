/*
 * Click listener that treats a tap on the share screen's back view like the system back key.
 */
package com.lorlavik.app.ui.activity;

import android.view.View;

class ShareAppBackClickListener implements View.OnClickListener {

    final ActivityShareApp app;

    ShareAppBackClickListener(ActivityShareApp app) {
        this.app = app;
    }

    @Override
    public void onClick(View view) {
        app.onBackPressed();
    }
}
