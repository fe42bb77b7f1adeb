/*
 * Receives the sub-forum list response for the student home screen. On success it parses the JSON
 * into SubForum entries, stores them on the activity, and sends message 0 to the activity's
 * handler.
 */
package com.lorlavik.app.ui.activity;

import com.lorlavik.app.common.beans.jsonreceive.ResultWithList;
import com.lorlavik.app.common.beans.jsonreceive.SubForum;
import com.lorlavik.app.common.net.ApiLoadListener;
import com.lorlavik.app.ui.base.BaseActivity;

import java.util.List;

class HomeStudentSubForumCallback extends ApiLoadListener {
  final ActivityHomeStudent activity;

  HomeStudentSubForumCallback(ActivityHomeStudent activity, BaseActivity caller, boolean showProgress, String tag) {
    super(caller, showProgress, tag);
    this.activity = activity;
  }

  /**
   * Stores the sub-forum list and has the activity's handler rebuild the subject filter.
   */
  @Override protected void onSuccess(String json) {
    ResultWithList<SubForum> result = ResultWithList.fromJson(json, SubForum.class);
    List<SubForum> list = result.getValue();
    // A missing or empty list returns early, so the previous subForums stay in place and no
    // message is sent.
    if (list == null || list.size() <= 0) {
      return;
    }
    activity.subForums = list;
    activity.handler.sendEmptyMessage(0);
  }
}
