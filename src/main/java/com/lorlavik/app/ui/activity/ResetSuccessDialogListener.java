/*
 * Handles the confirm button of the reset-success dialog. It dismisses the dialog, logs out the
 * UserSession, and finishes the activities held by ActivityStack. It then opens ActivityLogin, so
 * the user has to sign in again with the new password.
 */
package com.lorlavik.app.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;

import com.lorlavik.app.ui.activity.login.ActivityLogin;
import com.lorlavik.app.ui.base.ActivityStack;
import com.lorlavik.app.util.UserSession;

class ResetSuccessDialogListener implements DialogInterface.OnClickListener {
    final ResetPwdHandler outerHandler;

    ResetSuccessDialogListener(ResetPwdHandler resetPwdHandler) {
        this.outerHandler = resetPwdHandler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        UserSession.getInstance().logout(this.outerHandler.pwd.getApplicationContext());
        ActivityStack.getInstance().finishAll(this.outerHandler.pwd);
        this.outerHandler.pwd.startActivity(new Intent(this.outerHandler.pwd, ActivityLogin.class));
    }
}
