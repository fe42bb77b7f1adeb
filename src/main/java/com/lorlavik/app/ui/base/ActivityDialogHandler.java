/*
 * Shows or hides the owning BaseActivity's loading dialog in response to messages. The dialog is
 * touched only on the looper of the thread that created this handler.
 */
package com.lorlavik.app.ui.base;

import android.os.Handler;
import android.os.Message;

class ActivityDialogHandler extends Handler{
    final BaseActivity activity;

    ActivityDialogHandler(BaseActivity act){
        activity = act;
    }
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Without a dialog, every message is ignored.
        if(activity.loadingDialog==null) return;
        // 0 shows the loading dialog, 1 hides it
        switch(msg.what){
            case 0:
                // The isShowing checks make repeated show or hide messages harmless.
                if(!activity.loadingDialog.isShowing()) activity.loadingDialog.show();
                break;
            case 1:
                if(activity.loadingDialog.isShowing()) activity.loadingDialog.dismiss();
                break;
        }
    }
}
