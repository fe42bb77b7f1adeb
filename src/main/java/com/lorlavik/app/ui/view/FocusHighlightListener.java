/*
 * Swaps the input row's background between the focus and unfocus shapes as the field gains or
 * loses focus, and does nothing when the holder's highlightOnFocus is false.
 */
package com.lorlavik.app.ui.view;

import android.view.View;

import com.lorlavik.app.R;

class FocusHighlightListener implements View.OnFocusChangeListener {

	final InputItemView holder;

	FocusHighlightListener(InputItemView holder){
		this.holder = holder;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (holder.highlightOnFocus) {
			if (hasFocus) {
				holder.inputRoot.setBackgroundResource(R.drawable.common_input_focus_shape);
			} else {
				holder.inputRoot.setBackgroundResource(R.drawable.common_input_unfocus_shape);
			}
		}
	}
}
