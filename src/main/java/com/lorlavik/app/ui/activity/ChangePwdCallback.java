package com.lorlavik.app.ui.activity;

import com.lorlavik.app.common.net.ApiLoadListener;
import com.lorlavik.app.ui.base.BaseActivity;

/**
 * On success this only posts message 1 to the activity's handler. The dialog is shown from that handler.
 */
class ChangePwdCallback extends ApiLoadListener {
    final ActivityChangePwd pwd;

    ChangePwdCallback(ActivityChangePwd activityChangePwd, BaseActivity caller, boolean showProgress, String tag) {
        super(caller, showProgress, tag);
        this.pwd = activityChangePwd;
    }

    @Override
    public void onEnd() {
        super.onEnd();
    }

    @Override
    protected void onSuccess(String result) {
        this.pwd.handler.sendEmptyMessage(1);
    }
}
