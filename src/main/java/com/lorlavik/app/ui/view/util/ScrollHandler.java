/*
 * Moves the picker's offset one pixel toward zero per message, then snaps it to zero, stops the
 * scroll task and reports the selection.
 */
package com.lorlavik.app.ui.view.util;

import android.os.Handler;
import android.os.Message;

class ScrollHandler extends Handler
{
	final PickerView picker;
	ScrollHandler(PickerView picker)
	{
		this.picker = picker;
	}
	@Override
	public void handleMessage(Message msg)
	{
		if (Math.abs(picker.offsetY) < 1f)
		{
			picker.offsetY =0;
			// Messages still queued after the task is cancelled find no task and only redraw, so
			// the selection is reported once.
			if (picker.scrollTask != null)
			{
				picker.scrollTask.cancel();
				picker.scrollTask = null;
				picker.notifySelected();
			}
		}
		else
		{
			// need to scroll animation
			picker.offsetY = picker.offsetY  - (picker.offsetY / Math.abs(picker.offsetY)) * 1;
			
		}
		picker.invalidate();
	}
}
