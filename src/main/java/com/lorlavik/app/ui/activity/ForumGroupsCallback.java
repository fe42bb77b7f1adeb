package com.lorlavik.app.ui.activity;

import com.lorlavik.app.common.beans.jsonreceive.IdNamePair;
import com.lorlavik.app.common.beans.jsonreceive.ResultWithList;
import com.lorlavik.app.common.net.ApiLoadListener;
import com.lorlavik.app.ui.base.BaseActivity;

import java.util.List;

class ForumGroupsCallback extends ApiLoadListener {
  final ActivityGetForumGroups activity2;

  ForumGroupsCallback(ActivityGetForumGroups activity2, BaseActivity mActivity, boolean progressbar, String apiPath) {
    super(mActivity, progressbar, apiPath);
    this.activity2 = activity2;
  }

  /**
   * Gets the group list and refreshes the adapter through handler5.
   */
  @Override protected void onSuccess(String json) {
    ResultWithList<IdNamePair> result = ResultWithList.fromJson(json, IdNamePair.class);
    List<IdNamePair> list = result.getValue();
    // A null or empty list returns early, so the adapter keeps its previous data.
    if (list == null || list.size() <= 0) {
      return;
    }
    activity2.groupsAdapter.setGroups(list);
    // The notify runs as message 0 on handler5, not in this callback.
    activity2.handler5.sendEmptyMessage(0);
  }
}
