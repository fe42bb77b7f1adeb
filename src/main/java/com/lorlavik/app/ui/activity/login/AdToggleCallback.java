/*
 * Turns the ad toggle reply into a Boolean and hands it to AdVisibilityRunnable on the login
 * screen's UI thread.
 */
package com.lorlavik.app.ui.activity.login;

import com.lorlavik.app.common.beans.jsonreceive.ResultWithValue;
import com.lorlavik.app.common.net.ApiLoadListener;
import com.lorlavik.app.ui.base.BaseActivity;

/**
 * Handles the ad toggle reply. Its Boolean value decides whether the login banner is shown.
 */
class AdToggleCallback extends ApiLoadListener {

    final ActivityLogin loginActivity;

    AdToggleCallback(ActivityLogin loginActivity, BaseActivity activity, boolean showProgress, String tag) {
        super(activity, showProgress, tag);
        this.loginActivity = loginActivity;
    }

    @Override
    protected void onSuccess(String response) {
        // The value is passed on exactly as parsed, and null is not filtered here.
        final Boolean visible = ResultWithValue.fromJson(response, Boolean.class).getValue();
        // Posted to the UI thread because it changes views.
        loginActivity.runOnUiThread(new AdVisibilityRunnable(this, visible));
    }
}
