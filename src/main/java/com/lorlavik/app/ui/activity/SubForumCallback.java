/*
 * Parses the sub-forum list from an API reply. Only when the list has items is it stored in
 * ActivityAskedAndFavor.subForums and message 0 posted to mainHandler. A null or empty list leaves
 * the earlier list in place.
 */
package com.lorlavik.app.ui.activity;

import com.lorlavik.app.common.beans.jsonreceive.ResultWithList;
import com.lorlavik.app.common.beans.jsonreceive.SubForum;
import com.lorlavik.app.common.net.ApiLoadListener;
import com.lorlavik.app.ui.base.BaseActivity;

import java.util.List;

class SubForumCallback extends ApiLoadListener {
    final ActivityAskedAndFavor favor;

    SubForumCallback(ActivityAskedAndFavor favor, BaseActivity caller, boolean showProgress, String tag) {
        super(caller, showProgress, tag);
        this.favor = favor;
    }

    @Override
    protected void onSuccess(String result) {
        ResultWithList<SubForum> value = ResultWithList.fromJson(result, SubForum.class);
        List<SubForum> subForums = value.getValue();
        if (subForums != null && subForums.size() > 0) {
            this.favor.subForums = subForums;
            this.favor.mainHandler.sendEmptyMessage(0);
        }
    }
}
