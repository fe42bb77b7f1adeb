/*
 * Loads a page of answer posts for the teacher answer screen, keyed on pageIndex. Page 0 replaces
 * the adapter's posts and sends code 4; later pages add to them and send code 2. onEnd sends code
 * 5 for page 0 and code 3 otherwise.
 */
package com.lorlavik.app.ui.activity;

import com.lorlavik.app.common.beans.jsonreceive.Post;
import com.lorlavik.app.common.beans.jsonreceive.ResultWithList;
import com.lorlavik.app.common.net.ApiLoadListener;
import com.lorlavik.app.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

class TeaAnswerListRequest extends ApiLoadListener {

    final ActivityTeaAnswer answer;

    TeaAnswerListRequest(ActivityTeaAnswer answer, BaseActivity activity, boolean showProgress, String tag) {
        super(activity, showProgress, tag);
        this.answer = answer;
    }

    @Override
    public void onEnd() {
        super.onEnd();
        if (answer.pageIndex == 0) {
            answer.handler.sendEmptyMessage(5);
        } else {
            answer.handler.sendEmptyMessage(3);
        }
    }

    @Override
    protected void onSuccess(String data) {
        List<Post> list = ResultWithList.fromJson(data, Post.class).getValue();
        if (answer.pageIndex == 0) {
            // Both casts need fromJson to return an ArrayList, else ClassCastException is thrown.
            answer.commentsAdapter.setPosts((ArrayList<Post>) list);
            answer.handler.sendEmptyMessage(4);
        } else {
            answer.commentsAdapter.addPosts((ArrayList<Post>) list);
            answer.handler.sendEmptyMessage(2);
        }
    }
}
