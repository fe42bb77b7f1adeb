/*
 * Immutable event that carries one Activity reference, fixed when the event is built.
 */
package com.lorlavik.app.event.common;

import android.app.Activity;

public class ActivityEvent {

	private Activity activity;

	public ActivityEvent(Activity activity) {
		super();
		this.activity = activity;
	}

	public Activity getActivity() {
		return activity;
	}

}
