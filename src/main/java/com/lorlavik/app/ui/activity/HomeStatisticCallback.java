/*
 * API callback that parses a list of teacher statistics. When the list is non-empty, it stores it
 * on the home activity and sends message 2; a null or empty list leaves the earlier statistics in
 * place and sends nothing.
 */
package com.lorlavik.app.ui.activity;

import com.lorlavik.app.common.beans.jsonreceive.ResultWithList;
import com.lorlavik.app.common.beans.jsonreceive.TeacherStatisticResult;
import com.lorlavik.app.common.net.ApiLoadListener;
import com.lorlavik.app.ui.base.BaseActivity;

import java.util.List;

class HomeStatisticCallback extends ApiLoadListener {
    final ActivityHomeStudent homeActivity;

    HomeStatisticCallback(ActivityHomeStudent homeActivity, BaseActivity context, boolean showProgress, String tag) {
        super(context, showProgress, tag);
        this.homeActivity = homeActivity;
    }

    @Override
    protected void onSuccess(String result) {
        List<TeacherStatisticResult> temp = ResultWithList.fromJson(result, TeacherStatisticResult.class).getValue();
        if (temp != null && temp.size() > 0) {
            homeActivity.teacherStatistics = temp;
            homeActivity.handler.sendEmptyMessage(2);
        }
    }
}
