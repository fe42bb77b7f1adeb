/*
 * Handler bound to the main looper; message 1, sent when a fetched face differs from the cached
 * one, becomes a loadFace() call on the UI thread.
 */
package com.lorlavik.app.ui.fragment.studenthome;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class FaceUpdateHandler extends Handler {
    final FragmentSelf self;

    FaceUpdateHandler(FragmentSelf fragment, Looper mainLooper) {
        super(mainLooper);

        self = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                self.loadFace();
                break;
        }
        super.handleMessage(msg);
    }
}
