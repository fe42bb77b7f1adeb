/*
 * Handler built without an explicit looper, so it runs on its creating thread; message 2 redraws
 * the three counts from the fragment's fields.
 */
package com.lorlavik.app.ui.fragment.studenthome;

import android.os.Handler;
import android.os.Message;

class RefreshHandler extends Handler {
    final FragmentSelf self;

    RefreshHandler(FragmentSelf fragment) {

        self = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 2:
                self.showCounts(self.questionCount,self.favorCount,self.attentionCount);
                break;
        }
    }
}
