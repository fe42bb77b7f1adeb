/*
 * API callback that, on success, sends message 3 to the detail screen's handler. arg1 encodes the
 * solved flag given at construction: 1 for true, 0 for false.
 */
package com.lorlavik.app.ui.activity;

import android.os.Message;

import com.lorlavik.app.common.net.ApiLoadListener;
import com.lorlavik.app.ui.base.BaseActivity;

class SolveStatusCallback extends ApiLoadListener {
    final ActivityQestionDetail detail;
    final boolean solved;

    SolveStatusCallback(ActivityQestionDetail detail, BaseActivity context, boolean showProgress, String tag, boolean solved) {
        super(context, showProgress, tag);
        this.detail = detail;
        this.solved = solved;
    }

    @Override
    protected void onSuccess(String result) {
        Message message = new Message();
        message.what = 3;
        message.arg1 = (solved ? 1 : 0);
        detail.handler.sendMessage(message);
    }
}
