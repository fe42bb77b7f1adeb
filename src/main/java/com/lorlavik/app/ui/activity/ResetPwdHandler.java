/*
 * For message 1, which ChangePwdCallback sends on success, it builds and shows the reset-success
 * dialog. The dialog's confirm button is wired to ResetSuccessDialogListener, which signs the user
 * out. Any other code is ignored.
 */
package com.lorlavik.app.ui.activity;

import android.os.Handler;
import android.os.Message;

import com.lorlavik.app.R;
import com.lorlavik.app.ui.view.DialogBuilder;

class ResetPwdHandler extends Handler {
    final ActivityChangePwd pwd;

    ResetPwdHandler(ActivityChangePwd activityChangePwd) {
        this.pwd = activityChangePwd;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1:
                DialogBuilder dialogBuilder = new DialogBuilder(this.pwd);
                dialogBuilder.setMessage(this.pwd.getString(R.string.success_reset_password)).setNegativeButton(R.string.confirm, new ResetSuccessDialogListener(this));
                dialogBuilder.create().show();
                return;
            default:
                return;
        }
    }
}
