package com.lorlavik.app.ui.activity;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Message 1 calls center.loadUserFace on the given looper; other messages reach only the base
 * handler.
 */
class UserCenterHandler extends Handler {

    final ActivityUserCenter center;

    UserCenterHandler(ActivityUserCenter center, Looper looper) {
        super(looper);
        this.center = center;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                center.loadUserFace();

                break;
        }
        super.handleMessage(msg);
    }
}
