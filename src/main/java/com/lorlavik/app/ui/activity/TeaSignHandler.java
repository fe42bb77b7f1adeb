/*
 * Handler for the teacher sign screen. For code 1 it passes arg1, the signed row's position, to
 * onSignSuccess. The activity is weakly held, so messages are dropped after it is collected.
 */
package com.lorlavik.app.ui.activity;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

class TeaSignHandler extends Handler {

    private WeakReference<ActivityTeaSign> signRef;

    TeaSignHandler(ActivityTeaSign sign) {
        signRef = new WeakReference<>(sign);
    }

    @Override
    public void handleMessage(Message msg) {
        ActivityTeaSign sign = signRef.get();
        if (sign != null) {
            switch (msg.what) {
                case 1://签到成功
                    sign.onSignSuccess(msg.arg1);
                    break;
            }
        }
    }
}
