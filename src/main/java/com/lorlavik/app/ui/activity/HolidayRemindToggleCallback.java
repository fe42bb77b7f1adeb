/*
 * Handles the holiday-reminder toggle reply for the student home screen. It parses a Boolean
 * result and, when that result is true, schedules the reminder check on the UI thread.
 */
package com.lorlavik.app.ui.activity;

import com.lorlavik.app.common.beans.jsonreceive.ResultWithValue;
import com.lorlavik.app.common.net.ApiLoadListener;
import com.lorlavik.app.ui.base.BaseActivity;

class HolidayRemindToggleCallback extends ApiLoadListener {
  final ActivityHomeStudent activity;

  HolidayRemindToggleCallback(ActivityHomeStudent activity, BaseActivity caller, boolean showProgress, String tag) {
    super(caller, showProgress, tag);
    this.activity = activity;
  }

  @Override protected void onSuccess(String json) {
    ResultWithValue<Boolean> result = ResultWithValue.fromJson(json, Boolean.class);
    // A null value fails Boolean.TRUE.equals below in the same way false does, so no check runs.
    Boolean enabled = result.getValue();
    // Only a true value triggers the holiday reminder check.
    if (Boolean.TRUE.equals(enabled)) {
      /* 刷新假期提醒 */
      activity.runOnUiThread(new HolidayRemindRunnable(HolidayRemindToggleCallback.this));
    }
  }
}
