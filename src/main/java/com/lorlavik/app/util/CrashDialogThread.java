/*
 * Thread that shows CrashHandler's crash dialog on its own Looper, so the dialog can be built and
 * take input while the crashing thread keeps writing the log.
 */
package com.lorlavik.app.util;

import android.os.Looper;

class CrashDialogThread extends Thread {
    final CrashHandler handler;

    CrashDialogThread(CrashHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        Looper.prepare();
        handler.showCrashDialog();
        Looper.loop();
    }
}
