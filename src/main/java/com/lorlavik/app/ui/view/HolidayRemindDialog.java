/*
 * Builds and shows a one-button dialog whose message depends on isHoliday, and reports an
 * acknowledgement or a cancel to the listener.
 */
package com.lorlavik.app.ui.view;

import android.content.Context;
import android.content.DialogInterface;

/**
 * Reminder dialog shown on the student home: during holidays it reminds of the holiday practice,
 * otherwise of practising after class. "知道了" counts as acknowledged; closing it with back counts
 * as dismissed.
 */
public class HolidayRemindDialog {

	private final Context context;
	private final HolidayRemindListener listener;
	private final boolean isHoliday;

	public HolidayRemindDialog(Context context, HolidayRemindListener listener, boolean isHoliday) {
		this.context = context;
		this.listener = listener;
		this.isHoliday = isHoliday;
	}

	public void showRemind() {
		DialogBuilder builder = new DialogBuilder(context);
		builder.setMessage(isHoliday ? "假期到了，别忘了做假期练习，巩固所学知识哦！" : "课后记得多做练习，巩固所学知识哦！");
		// The button reports to the listener first and then dismisses; on a Dialog, dismissing
		// alone does not fire the cancel listener.
		builder.setPositiveButton("知道了", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				listener.incrementHolidayRemind();
				dialog.dismiss();
			}
		});
		CustomDialog dialog = builder.create();
		// The cancel listener is attached after create() to this built instance, so it only
		// reports cancels of this dialog.
		dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				listener.onHolidayRemindDismiss();
			}
		});
		dialog.show();
	}
}
