package com.lorlavik.app.ui.activity;

class RefreshRunnable implements Runnable {
  final HomeStudentBooleanCallback callbackOwner;

  RefreshRunnable(HomeStudentBooleanCallback callbackOwner) {
    this.callbackOwner = callbackOwner;
  }

  @Override
  public void run() {
    // Reaches the activity through the callback's activity4 field.
    callbackOwner.activity4.checkHolidayRemind();
  }
}
