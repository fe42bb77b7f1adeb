/*
 * Cancel button handler for the delete confirmation dialog built in clickDelete. It only dismisses
 * the dialog and leaves the selection as it was.
 */
package com.lorlavik.app.ui.fragment.message;

import android.content.DialogInterface;

class CancelDeleteListener implements DialogInterface.OnClickListener {
    final FragmentMessage fragment;

    CancelDeleteListener(FragmentMessage fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
