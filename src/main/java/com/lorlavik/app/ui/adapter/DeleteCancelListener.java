/*
 * Cancel action of the message delete dialog: it dismisses the dialog and closes the row's swipe
 * layout without reporting any removal.
 */
package com.lorlavik.app.ui.adapter;

import android.content.DialogInterface;

class DeleteCancelListener implements DialogInterface.OnClickListener {

	final MessageDeleteClickListener parent;

	DeleteCancelListener(MessageDeleteClickListener parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		parent.layout.close();
	}
	
}
