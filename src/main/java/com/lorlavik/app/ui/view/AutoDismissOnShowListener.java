package com.lorlavik.app.ui.view;

import android.content.DialogInterface;

import java.util.Timer;

class AutoDismissOnShowListener implements DialogInterface.OnShowListener {

	final DialogBuilder builder;
	final CustomDialog dialog;

	AutoDismissOnShowListener(DialogBuilder builder, CustomDialog dialog) {
		this.builder = builder;
		this.dialog = dialog;
	}

	@Override
	public void onShow(DialogInterface dialog) {
		Timer timer = new Timer();

		// Seconds are converted to milliseconds; 3 gives 3000. Each show starts a new Timer with
		// its own background thread, which the task cancels when it has run.
		timer.schedule(new DialogDismissTask(this.dialog, timer), builder.dismissDelaySeconds * 1000);
	}
}
