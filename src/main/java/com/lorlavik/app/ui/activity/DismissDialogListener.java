/*
 * Closes the dialog on a button press, whatever the button index given in which.
 */
package com.lorlavik.app.ui.activity;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
  final ActivityDyImgGrid dialogOwner;

  DismissDialogListener(ActivityDyImgGrid dialogOwner) {
    this.dialogOwner = dialogOwner;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
  }
}
