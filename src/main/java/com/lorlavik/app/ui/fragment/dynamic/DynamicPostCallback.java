package com.lorlavik.app.ui.fragment.dynamic;

import com.lorlavik.app.common.beans.jsonreceive.ApiResult;
import com.lorlavik.app.common.beans.jsonreceive.ResultType;
import com.lorlavik.app.common.beans.jsonreceive.Post;
import com.lorlavik.app.common.beans.jsonreceive.QuestionNum;
import com.lorlavik.app.common.beans.jsonreceive.ResultWithListAttach;
import com.lorlavik.app.common.net.ApiLoadListener;
import com.lorlavik.app.ui.base.BaseActivity;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads one page of posts. fragment.lastPostId is 0 for the first page, then the id of the last
 * post shown.
 */
class DynamicPostCallback extends ApiLoadListener {
    final FragmentDynamic fragment;

    DynamicPostCallback(FragmentDynamic fragmentDynamic, BaseActivity baseActivity, boolean showProgress, String tag) {
        super(baseActivity, showProgress, tag);
        this.fragment = fragmentDynamic;
    }

    @Override
    public void onResult(String response) {
        this.fragment.loading = false;
        // Only result type 1 is success. Any other type ends through onEnd, which also clears
        // loading.
        ApiResult result = new Gson().fromJson(response, ApiResult.class);
        switch (result == null ? 0 : result.getApiResultType()) {
            case ResultType.Success:
                onSuccess(response);
                return;
            default:
                onEnd();
                return;
        }
    }

    @Override
    public void onEnd() {
        super.onEnd();
        this.fragment.loading = false;
        if (this.fragment.lastPostId == 0) {
            this.fragment.handler.sendEmptyMessage(2);
        } else {
            this.fragment.handler.sendEmptyMessage(4);
        }
    }

    @Override
    protected void onSuccess(final String response) {
        // The list the adapter shows is changed on the main thread only.
        this.fragment.handler.post(new Runnable() {
            @Override
            public void run() {
                showPage(response);
            }
        });
    }

    final void showPage(String response) {
        ResultWithListAttach result = ResultWithListAttach.fromJson(response, Post.class, QuestionNum.class);
        List list = result.getValue();
        QuestionNum questionNum = (QuestionNum) result.getAttachValues();
        if (this.fragment.lastPostId == 0) {
            this.fragment.adapter.setPosts((ArrayList) list);
        } else if (list != null) {
            this.fragment.adapter.appendPosts((ArrayList) list);
        }
        // a full page of 10 items means more may follow
        if (list == null || list.size() != 10) {
            this.fragment.handler.obtainMessage(6, 0, 0).sendToTarget();
        } else if (this.fragment.lastPostId == 0) {
            this.fragment.handler.obtainMessage(6, 1, 0).sendToTarget();
        }
        this.fragment.totalCount = questionNum.getTotalCount();
        if (this.fragment.lastPostId == 0) {
            this.fragment.handler.sendEmptyMessage(1);
        } else {
            this.fragment.handler.sendEmptyMessage(3);
        }
        // Advanced last so the checks above all see the requested page. Example: a last post id of
        // 345 makes the next cursor 345.
        if (list != null && list.size() > 0) {
            this.fragment.lastPostId = (int) ((Post) list.get(list.size() - 1)).getId();
        }
    }
}
