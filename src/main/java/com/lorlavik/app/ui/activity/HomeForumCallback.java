/*
 * API callback that loads the forum list for the home screen and prepends an entry built from 0,
 * the home string and an empty string. It then stores the list where the current user type reads
 * it and sends message 1 to the handler.
 */
package com.lorlavik.app.ui.activity;

import com.lorlavik.app.R;
import com.lorlavik.app.common.beans.jsonreceive.ForumInfo;
import com.lorlavik.app.common.beans.jsonreceive.ResultWithList;
import com.lorlavik.app.common.net.ApiLoadListener;
import com.lorlavik.app.ui.base.BaseActivity;

import java.util.List;

class HomeForumCallback extends ApiLoadListener {
    final ActivityHomeStudent homeActivity;

    HomeForumCallback(ActivityHomeStudent homeActivity, BaseActivity context, boolean showProgress, String tag) {
        super(context, showProgress, tag);
        this.homeActivity = homeActivity;
    }

    @Override
    protected void onSuccess(String result) {
        List<ForumInfo> temp = ResultWithList.fromJson(result, ForumInfo.class).getValue();
        // Because of the prepended entry, any non-null list passes the size check, so even an
        // empty server list triggers message 1.
        if (temp != null)
            temp.add(0, new ForumInfo(0, homeActivity.getResources().getString(R.string.home), ""));
        if (temp != null && temp.size() > 0) {
            // User type 1 keeps the list on the activity; any other type hands it to the channel
            // adapter.
            if (homeActivity.userInfo.getUserType() == 1)
                homeActivity.forumInfos = temp;
            else
                homeActivity.stuChannelAdapter.setForumInfos(temp);
            homeActivity.handler.sendEmptyMessage(1);
        }
    }
}
