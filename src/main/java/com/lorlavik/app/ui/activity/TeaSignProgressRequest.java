/*
 * Sign-in request for one list row. On success it sends code 1 with the row's position in arg1,
 * and TeaSignHandler passes that position to onSignSuccess.
 */
package com.lorlavik.app.ui.activity;

import android.os.Message;

import com.lorlavik.app.common.net.ApiLoadListener;
import com.lorlavik.app.ui.base.BaseActivity;

class TeaSignProgressRequest extends ApiLoadListener {

    final ActivityTeaSign sign;

    final int position;

    TeaSignProgressRequest(ActivityTeaSign sign, BaseActivity activity, boolean showProgress, String tag, int position) {
        super(activity, showProgress, tag);
        this.sign = sign;
        this.position = position;
    }

    @Override
    protected void onSuccess(String data) {
        // obtainMessage takes a pooled Message whose target is already this handler.
        Message msg = sign.handler.obtainMessage();
        msg.what = 1;
        msg.arg1 = position;
        sign.handler.sendMessage(msg);
    }
}
