/*
 * Click handler for the login ad banner: it reaches ActivityLogin through the runnable and its
 * callback, then launches the external app or its download page.
 */
package com.lorlavik.app.ui.activity.login;

import android.view.View;

class AdClickListener implements View.OnClickListener {

    final AdVisibilityRunnable owner;

    AdClickListener(AdVisibilityRunnable adVisibilityRunnable) {
        owner = adVisibilityRunnable;
    }

    @Override
    public void onClick(View v) {
        owner.owner.loginActivity.launchMotkApp();
    }
}
