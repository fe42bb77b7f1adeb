/*
 * Calls the builder's positiveListener, read at click time, with the dialog and BUTTON_POSITIVE;
 * dismissing is left to that listener.
 */
package com.lorlavik.app.ui.view;

import android.content.DialogInterface;
import android.view.View;

class PositiveClickListener implements View.OnClickListener {

	final DialogBuilder builder;
	final CustomDialog dialog;

	PositiveClickListener(DialogBuilder builder, CustomDialog dialog) {
		this.builder = builder;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		builder.positiveListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
	}

}
