/*
 * Loads a question's post details for the detail screen. The response JSON is parsed into a
 * PostInfo stored on the activity, and message 1 then asks DetailHandler to refresh the view.
 */
package com.lorlavik.app.ui.activity;

import com.lorlavik.app.common.beans.jsonreceive.PostInfo;
import com.lorlavik.app.common.beans.jsonreceive.ResultWithValue;
import com.lorlavik.app.common.net.ApiLoadListener;
import com.lorlavik.app.ui.base.BaseActivity;

class PostInfoRequest extends ApiLoadListener {

    final ActivityQestionDetail detail;

    PostInfoRequest(ActivityQestionDetail detail, BaseActivity activity, boolean showProgress, String tag) {
        super(activity, showProgress, tag);
        this.detail = detail;
    }

    @Override
    protected void onSuccess(String data) {
        // post is overwritten even with null; refreshView (message 1) is requested only when
        // parsing yields a value.
        detail.post = ResultWithValue.fromJson(data, PostInfo.class).getValue();
        if (detail.post != null) {
            // refreshView runs later from DetailHandler's queue, not inside this callback.
            detail.handler.sendEmptyMessage(1);
        }
    }
}
