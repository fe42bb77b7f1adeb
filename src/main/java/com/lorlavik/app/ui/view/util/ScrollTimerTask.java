/*
 * Runs on the Timer thread and only sends a message, so offsetY changes on the handler's thread.
 */
package com.lorlavik.app.ui.view.util;

import android.os.Handler;

class ScrollTimerTask extends java.util.TimerTask
{
	final PickerView picker;
	Handler handler;

	public ScrollTimerTask(PickerView picker, Handler handler)
	{
		this.picker = picker;
		this.handler = handler;
	}

	@Override
	public void run()
	{
		handler.sendMessage(handler.obtainMessage());
	}
}
