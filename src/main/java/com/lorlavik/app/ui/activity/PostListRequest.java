/*
 * Loads answer posts for the question detail screen. lastCommentId decides the mode: zero means a
 * first load that replaces the adapter's posts and sends message 6, and any other value appends
 * the returned posts. Adapter changes are run on the UI thread. onEnd then sends message 7 or 5 by
 * the same test.
 */
package com.lorlavik.app.ui.activity;

import com.lorlavik.app.common.beans.jsonreceive.Post;
import com.lorlavik.app.common.beans.jsonreceive.ResultWithList;
import com.lorlavik.app.common.net.ApiLoadListener;
import com.lorlavik.app.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

class PostListRequest extends ApiLoadListener {

    final ActivityQestionDetail detail;

    PostListRequest(ActivityQestionDetail detail, BaseActivity activity, boolean showProgress, String tag) {
        super(activity, showProgress, tag);
        this.detail = detail;
    }

    @Override
    public void onEnd() {
        super.onEnd();
        // lastCommentId is read again at end time, so the message chosen here follows its value
        // when the request finishes.
        if (detail.lastCommentId == 0) {
            detail.handler.sendEmptyMessage(7);
        } else {
            detail.handler.sendEmptyMessage(5);
        }
    }

    @Override
    protected void onSuccess(String data) {
        final List<Post> list = ResultWithList.fromJson(data, Post.class).getValue();
        // The list's adapter may only change on the main thread, where the list lays itself out.
        detail.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (detail.lastCommentId == 0) {
                    // On a first load the list goes to setPosts even when null; only the append
                    // branch skips null. The cast requires fromJson to return an ArrayList, else
                    // ClassCastException is thrown.
                    detail.commentsAdapter.setPosts((ArrayList<Post>) list);
                    detail.handler.sendEmptyMessage(6);
                } else {
                    if (list != null) {
                        detail.commentsAdapter.appendPosts((ArrayList<Post>) list);
                    }
                }
            }
        });
    }
}
