/*
 * Connects a request's lifecycle to a BaseActivity's loading indicator: onStart shows it, while
 * onResult and onEnd hide it. onResult passes the raw response to the subclass's onSuccess without
 * any parsing.
 */
package com.lorlavik.app.common.net;

import com.lorlavik.app.ui.base.BaseActivity;

public abstract class ActivityLoadListener implements LoadListener {
    protected BaseActivity activity;
    protected String tag;
    protected boolean showProgress;

    protected ActivityLoadListener(BaseActivity activity, String tag) {
        this.activity = activity;
        this.tag = tag;
        // Always true after construction; subclasses can clear it, since the field is protected,
        // to keep the indicator from appearing.
        showProgress = true;
    }

    @Override
    public void onStart() {
        if (showProgress) {
            activity.showLoading();
        }
    }

    @Override
    public void onResult(String result) {

        if (showProgress) {
            activity.hideLoading();
        }
        // Runs after the indicator is hidden, so work in onSuccess happens with no loading view on
        // screen.
        onSuccess(result);
    }

    @Override
    public void onEnd() {
        if (showProgress) {
            activity.hideLoading();
        }
    }

    protected abstract void onSuccess(String result);

    @Override
    public String getTag() {
        return tag;
    }
}
