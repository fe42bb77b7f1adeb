/*
 * API callback that, on success, sends message 2 to the detail screen's handler. arg1 encodes the
 * followed flag given at construction: 1 for true, 0 for false.
 */
package com.lorlavik.app.ui.activity;

import android.os.Message;

import com.lorlavik.app.common.net.ApiLoadListener;
import com.lorlavik.app.ui.base.BaseActivity;

class FollowStatusCallback extends ApiLoadListener {
    final ActivityQestionDetail detail;
    final boolean followed;

    FollowStatusCallback(ActivityQestionDetail detail, BaseActivity context, boolean showProgress, String tag, boolean followed) {
        super(context, showProgress, tag);
        this.detail = detail;
        this.followed = followed;
    }

    @Override
    protected void onSuccess(String result) {
        Message message = new Message();
        message.what = 2;
        message.arg1 = (followed ? 1 : 0);
        detail.handler.sendMessage(message);
    }
}
