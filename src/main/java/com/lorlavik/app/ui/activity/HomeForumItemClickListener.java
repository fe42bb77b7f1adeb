/*
 * Handles a tap on a forum in the home channel popup. It marks that forum id selected, shows the
 * forum name as the title, closes the popup, and posts a SelectionState whose limit carries the
 * forum id.
 */
package com.lorlavik.app.ui.activity;

import android.view.View;
import android.widget.AdapterView;

import com.lorlavik.app.common.beans.jsonreceive.ForumInfo;
import com.lorlavik.app.event.common.SelectionState;

import de.greenrobot.event.EventBus;

/**
 * 频道选择监听器
 */
class HomeForumItemClickListener implements AdapterView.OnItemClickListener {
    final ActivityHomeStudent homeActivity;

    HomeForumItemClickListener(ActivityHomeStudent homeActivity) {
        this.homeActivity = homeActivity;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ForumInfo model = homeActivity.stuChannelAdapter.getForumInfo(position);
        homeActivity.stuChannelAdapter.setSelectedForumId(model.getForumId());
        homeActivity.title = model.getForumName();
        homeActivity.setTitle(homeActivity.title);
        homeActivity.tabPopup.dismiss();
        // Only limit is set here; HomeCardItemClickListener also fills selected ids and position.
        SelectionState eventParam = new SelectionState();
        eventParam.setLimit(model.getForumId());
        EventBus.getDefault().post(eventParam);
    }
}
