package com.lorlavik.app.ui.activity;

import com.lorlavik.app.common.beans.jsonreceive.Post;
import com.lorlavik.app.common.beans.jsonreceive.ResultWithList;
import com.lorlavik.app.common.net.ApiLoadListener;
import com.lorlavik.app.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * lastCommentId == 0 marks a first load that replaces the comments; any other value appends a
 * further page.
 */
class PostListRequest extends ApiLoadListener {

    final ActivityQestionDetail detail;

    PostListRequest(ActivityQestionDetail detail, BaseActivity activity, boolean progress, String message) {
        super(activity, progress, message);
        this.detail = detail;
    }

    @Override
    public void onEnd() {
        super.onEnd();
        // Message 7 follows a first load, 5 a later page.
        if (detail.lastCommentId == 0) {
            detail.detailHandler.sendEmptyMessage(7);
        } else {
            detail.detailHandler.sendEmptyMessage(5);
        }
    }

    @Override
    protected void onSuccess(String data) {
        List<Post> list = ResultWithList.fromJson(data, Post.class).getValue();
        if (detail.lastCommentId == 0) {
            detail.commentsAdapter.setData((ArrayList<Post>) list);
            detail.detailHandler.sendEmptyMessage(6);
        } else {
            // A null page leaves the appended comments unchanged.
            if (list != null) {
                detail.commentsAdapter.addData((ArrayList<Post>) list);
            }
        }
    }
}
