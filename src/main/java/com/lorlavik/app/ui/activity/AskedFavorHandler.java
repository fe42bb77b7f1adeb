/*
 * Handler running on a caller-supplied Looper. Message 0 marks the favor activity's filter as
 * active and builds its subject popup; every other code falls through to the base Handler.
 */
package com.lorlavik.app.ui.activity;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class AskedFavorHandler extends Handler {
    final ActivityAskedAndFavor favorActivity;

    AskedFavorHandler(ActivityAskedAndFavor favorActivity, Looper looper) {
        super(looper);
        this.favorActivity = favorActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0: {
                favorActivity.filterActive = true;
                favorActivity.initSubjectPopup();
                break;
            }
        }
        super.handleMessage(msg);
    }
}
