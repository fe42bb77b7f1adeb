/*
 * Runnable that calls refreshLayout(false) on the wheel it was given.
 */
package com.lorlavik.app.ui.view;

class WheelRunnable implements Runnable {

	final AbstractWheel wheel;

	WheelRunnable(AbstractWheel wheel) {
		this.wheel = wheel;
	}

	@Override
	public void run() {
		wheel.refreshLayout(false);
	}
}
