/*
 * Handles three message codes for the student home screen on the looper it is given. Code 0 marks
 * the subject filter ready and builds its popup. Code 1 refreshes the channel adapter unless the
 * user type is 1. Code 2 rebuilds the card items and shows the tab popup once after a channel
 * load.
 */
package com.lorlavik.app.ui.activity;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class HomeStudentHandler extends Handler {
  final ActivityHomeStudent activity;

  HomeStudentHandler(ActivityHomeStudent activity, Looper looper) {
    super(looper);
    this.activity = activity;
  }

  @Override
  public void handleMessage(Message msg) {
    super.handleMessage(msg);
    switch (msg.what) {
    /* 更新科目列表 */
      case 0:
        activity.subjectFilterReady = true;
        activity.initSubjectFilterPopup();
        break;
    /* 刷新频道 */
      case 1:
        if (activity.userInfo.getUserType() != 1) {
          activity.stuChannelAdapter.notifyDataSetChanged();
        }
        break;

      case 2:
        activity.cardViewAdapter.setItems(activity.buildCardItems());
        activity.cardViewAdapter.notifyDataSetChanged();
        // Resetting channelLoaded means a later code 2 only refreshes the cards and does not show
        // the popup again.
        if (activity.channelLoaded) {
          activity.tabPopup.show();
          activity.channelLoaded = false;
        }
        break;
    }
  }
}
