/*
 * Dialog button listener for the update screen. Whichever button index i holds, it dismisses the
 * dialog and then finishes the activity.
 */
package com.lorlavik.app.ui.activity;

import android.content.DialogInterface;

class UpdateDialogClickListener implements DialogInterface.OnClickListener {

    final ActivityUpdate update;

    UpdateDialogClickListener(ActivityUpdate update) {
        this.update = update;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        update.finish();
    }
}
