/*
 * Callback interface with one no-argument method, onEvent.
 */
package com.lorlavik.app.ui.view;

public interface OnEventListener {
	public void onEvent();
}
