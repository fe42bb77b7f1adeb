/*
 * Confirm action of the message delete dialog: it reports the row's position through the adapter's
 * onItemRemoved when a listener is set, then dismisses the dialog.
 */
package com.lorlavik.app.ui.adapter;

import android.content.DialogInterface;

class DeleteConfirmListener implements DialogInterface.OnClickListener {

	final MessageDeleteClickListener parent;

	DeleteConfirmListener(MessageDeleteClickListener parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// With no listener set the dialog still closes, but no removal is reported.
		if (parent.messageAdapter.listener != null) {
			parent.messageAdapter.listener.onItemRemoved(parent.position);
		}
		dialog.dismiss();
		// Cancel and confirm both end with the same layout.close() call.
		parent.layout.close();
	}

}
