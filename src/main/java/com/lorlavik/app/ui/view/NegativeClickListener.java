/*
 * Passes a button click on to the builder's negativeListener with the dialog and BUTTON_NEGATIVE;
 * it does not dismiss the dialog itself.
 */
package com.lorlavik.app.ui.view;

import android.content.DialogInterface;
import android.view.View;

class NegativeClickListener implements View.OnClickListener {

	final DialogBuilder builder;
	final CustomDialog dialog;

	NegativeClickListener(DialogBuilder builder, CustomDialog dialog) {
		this.builder = builder;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		builder.negativeListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
	}
}
