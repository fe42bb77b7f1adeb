package com.lorlavik.app.ui.view;

/**
 * Counts how often the holiday reminder has been seen.
 */
public interface HolidayRemindListener {
	/** The user acknowledged the reminder. */
	void incrementHolidayRemind();

	/** The reminder was closed without acknowledging it. */
	void onHolidayRemindDismiss();
}
