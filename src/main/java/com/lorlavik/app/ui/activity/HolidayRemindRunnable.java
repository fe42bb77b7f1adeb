/*
 * Defers ActivityHomeStudent.checkHolidayRemind so the toggle callback can hand it to
 * runOnUiThread.
 */
package com.lorlavik.app.ui.activity;

class HolidayRemindRunnable implements Runnable {
  /**
   * The callback whose activity this task reaches.
   */
  final HolidayRemindToggleCallback callbackOwner;

  HolidayRemindRunnable(HolidayRemindToggleCallback callbackOwner) {
    this.callbackOwner = callbackOwner;
  }

  @Override
  public void run() {
    // Reaches the activity through the callback's activity field.
    callbackOwner.activity.checkHolidayRemind();
  }
}
