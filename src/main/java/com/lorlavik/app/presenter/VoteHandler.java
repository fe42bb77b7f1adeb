/*
 * Dispatches vote messages to a weakly held VotePresenter, so queued messages do not keep it
 * alive; a message that arrives after the presenter is gone, or that has an unknown what, is
 * dropped.
 */
package com.lorlavik.app.presenter;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

class VoteHandler extends Handler {
    static final int MSG_HEADER = 0;

    private WeakReference<VotePresenter> ownerRef;

    VoteHandler(VotePresenter owner) {
        ownerRef = new WeakReference<>(owner);
    }

    @Override
    public void handleMessage(Message msg) {
        VotePresenter owner = ownerRef.get();

        if (owner == null) {
            return;
        }

        switch (msg.what) {
            case MSG_HEADER:
                owner.updateHeader(msg.arg1);
                break;
            default:
                
        }
    }
}
