package com.lorlavik.app.ui.activity;

import com.lorlavik.app.common.beans.jsonreceive.IdNamePair;
import com.lorlavik.app.common.beans.jsonreceive.ResultWithList;
import com.lorlavik.app.common.net.ApiLoadListener;
import com.lorlavik.app.ui.base.BaseActivity;

import java.util.List;

class ForumGroupsCallback extends ApiLoadListener {
  final ActivityGetForumGroups activity;

  ForumGroupsCallback(ActivityGetForumGroups activity, BaseActivity caller, boolean showProgress, String tag) {
    super(caller, showProgress, tag);
    this.activity = activity;
  }

  /**
   * Gets the group list and refreshes the adapter through the activity's handler.
   */
  @Override protected void onSuccess(String json) {
    ResultWithList<IdNamePair> result = ResultWithList.fromJson(json, IdNamePair.class);
    List<IdNamePair> list = result.getValue();
    // A null or empty list returns early, so the adapter keeps its previous data.
    if (list == null || list.size() <= 0) {
      return;
    }
    activity.groupsAdapter.setGroups(list);
    // The notify runs as message 0 on the activity's handler, not in this callback.
    activity.handler.sendEmptyMessage(0);
  }
}
