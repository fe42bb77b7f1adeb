/*
 * Handles the statistics response for FragmentLeftMenu. It parses the response into a
 * PostAndCollectStatistic and copies the post and collect counts into the menu's askedCount and
 * favorCount, then sends message 1 to the menu's handler so the handler shows them. A null value
 * leaves both fields unchanged and sends no message.
 */
package com.lorlavik.app.ui.fragment.studenthome;

import com.lorlavik.app.common.beans.jsonreceive.PostAndCollectStatistic;
import com.lorlavik.app.common.beans.jsonreceive.ResultWithValue;
import com.lorlavik.app.common.net.ApiLoadListener;
import com.lorlavik.app.ui.base.BaseActivity;

class MenuStatisticCallback extends ApiLoadListener {
    final FragmentLeftMenu menu;

    public MenuStatisticCallback(FragmentLeftMenu fragmentLeftMenu, BaseActivity baseActivity,
                                 boolean showProgress, String tag) {
        super(baseActivity, showProgress, tag);
        menu = fragmentLeftMenu;
    }

    @Override
    protected void onSuccess(String result) {
        ResultWithValue<PostAndCollectStatistic> postAndCollectStatisticResultWithValue = ResultWithValue.fromJson(result, PostAndCollectStatistic.class);
        PostAndCollectStatistic postAndCollectStatistic = postAndCollectStatisticResultWithValue.getValue();
        if (postAndCollectStatistic != null) {
            menu.askedCount=postAndCollectStatistic.getMyPostCount();
            menu.favorCount=postAndCollectStatistic.getCollectCount();
            menu.handler.sendEmptyMessage(1);
        }
    }
}
