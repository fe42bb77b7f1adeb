/*
 * Handler that shows or hides a BaseFragmentActivity's loading dialog on message codes 0 and 1,
 * running on the looper of the thread that built it.
 */
package com.lorlavik.app.ui.base;

import android.os.Handler;
import android.os.Message;

class FragmentDialogHandler extends Handler{
    final BaseFragmentActivity activity;
    FragmentDialogHandler(BaseFragmentActivity act){
        activity = act;
    }
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // A null dialog turns every message into a no-op.
        if(activity.loadingDialog==null) return;
        // 0 shows the loading dialog, 1 hides it
        switch(msg.what){
            case 0:
                // Checking isShowing first lets duplicate show or hide requests pass without
                // effect.
                if(!activity.loadingDialog.isShowing()) activity.loadingDialog.show();
                break;
            case 1:
                if(activity.loadingDialog.isShowing()) activity.loadingDialog.dismiss();
                break;
        }
    }
}
