/*
 * Handler for the share screen that shows the QR code for every message it receives, whatever its
 * code.
 */
package com.lorlavik.app.ui.activity;

import android.os.Handler;
import android.os.Message;

class ShareAppHandler extends Handler {

    final ActivityShareApp app;

    ShareAppHandler(ActivityShareApp app) {
        this.app = app;
    }

    @Override
    public void handleMessage(Message msg) {
        app.showQrCode();
        super.handleMessage(msg);
    }
}
