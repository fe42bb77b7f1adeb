/*
 * Counts down from 60 minus the seconds already passed, sleeping a second before each step; passed
 * 15 sends 44 down to 0 to the Handler as the message obj.
 */
package com.lorlavik.app.ui.view;

import android.os.Handler;
import android.os.Message;

class CountdownThread extends Thread {

	Handler handler;
	int second = 0;

	public CountdownThread(int passed, Handler handler) {
		this.second = 60 - passed;
		this.handler = handler;
	}

	@Override
	public void run() {
		super.run();
		while (second > 0) {
			try {
				Thread.sleep(1000);
				if (handler != null) {
					Message msg = handler.obtainMessage(0, --second);
					handler.sendMessage(msg);
				}
				else {
					break;
				}
			} catch (Exception e) {
			}
		}
	}
}
