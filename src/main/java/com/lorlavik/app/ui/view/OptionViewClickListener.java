/*
 * Receives the row index after a tap has changed the options' selection.
 */
package com.lorlavik.app.ui.view;

/**
 * Told the position of the option whose selection the user changed.
 */
public interface OptionViewClickListener {
	void onOptionChanged(int position);
}
