package com.lorlavik.app.ui.view;

import android.app.Dialog;

import java.util.TimerTask;

class DialogDismissTask extends TimerTask {

	private Dialog dialog;

	public DialogDismissTask(Dialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void run() {
		// Runs on the Timer's thread and leaves a dialog that is already closed alone.
		if (dialog != null && dialog.isShowing()) {
			dialog.cancel();
		}
	}
}
