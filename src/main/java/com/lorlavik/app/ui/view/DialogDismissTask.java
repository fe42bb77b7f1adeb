package com.lorlavik.app.ui.view;

import android.app.Dialog;

import java.util.Timer;
import java.util.TimerTask;

class DialogDismissTask extends TimerTask {

	private Dialog dialog;
	private Timer timer;

	public DialogDismissTask(Dialog dialog, Timer timer) {
		this.dialog = dialog;
		this.timer = timer;
	}

	@Override
	public void run() {
		// Runs on the Timer's thread and leaves a dialog that is already closed alone.
		if (dialog != null && dialog.isShowing()) {
			dialog.cancel();
		}
		// The task runs once, so its Timer and the Timer's thread end with it.
		timer.cancel();
	}
}
