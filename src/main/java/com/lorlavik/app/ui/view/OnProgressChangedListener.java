/*
 * Callback taking an int progress; ProgressAnimatorListener calls it on every animation frame.
 */
package com.lorlavik.app.ui.view;

public interface OnProgressChangedListener {
	public void onProgressChanged(int progress);
}
