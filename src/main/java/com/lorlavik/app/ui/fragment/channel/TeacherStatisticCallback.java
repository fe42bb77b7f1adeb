/*
 * Handles the statistics reply for FragmentTeacherChannel: it stores the per-forum results and
 * sends message 2, which makes the handler rebuild the cards from both lists.
 */
package com.lorlavik.app.ui.fragment.channel;

import com.lorlavik.app.common.net.ApiLoadListener;
import com.lorlavik.app.common.beans.jsonreceive.ResultWithList;
import com.lorlavik.app.common.beans.jsonreceive.TeacherStatisticResult;
import com.lorlavik.app.ui.base.BaseActivity;

import java.util.List;

class TeacherStatisticCallback extends ApiLoadListener {
    final FragmentTeacherChannel owner;
    TeacherStatisticCallback(FragmentTeacherChannel owner,BaseActivity ctx, boolean showProgress, String reqTag){
        super(ctx,showProgress,reqTag);
        this.owner= owner;
    }
    @Override
    protected void onSuccess(String result) {
        ResultWithList<TeacherStatisticResult> resultWithList = ResultWithList.fromJson(result,
                TeacherStatisticResult.class);
        List<TeacherStatisticResult> statisticList = resultWithList.getValue();

        // An empty or missing list changes nothing. If the reply's length differs from forumList,
        // buildCardItems returns no cards.
        if (statisticList != null && statisticList.size() > 0) {
            // Set before message 2, since buildCardItems reads it.
            owner.statisticList = statisticList;
            owner.handler.sendEmptyMessage(2);
        }
    }
}
