/*
 * Refreshes the forum groups list. Message 0 notifies groupsAdapter that its data changed, and any
 * other code reaches only the base Handler.
 */
package com.lorlavik.app.ui.activity;

import android.os.Handler;
import android.os.Message;

class ForumGroupsHandler extends Handler {
  final ActivityGetForumGroups activity;

  /**
   * Uses the no-looper Handler constructor, so it is bound to the looper of the thread that
   * creates it.
   */
  ForumGroupsHandler(ActivityGetForumGroups activity) {
    this.activity = activity;
  }

  @Override
  public void handleMessage(Message msg) {
    switch (msg.what) {
    /* 获取信息 */
      case 0:
        activity.groupsAdapter.notifyDataSetChanged();
        break;
    }
    super.handleMessage(msg);
  }
}
