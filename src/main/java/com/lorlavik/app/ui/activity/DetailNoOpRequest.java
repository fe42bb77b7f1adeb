/*
 * Request listener for the question detail screen. It passes its progress flag and tag to
 * ApiLoadListener and ignores the response body on success.
 */
package com.lorlavik.app.ui.activity;

import com.lorlavik.app.common.net.ApiLoadListener;
import com.lorlavik.app.ui.base.BaseActivity;

class DetailNoOpRequest extends ApiLoadListener {

    final ActivityQestionDetail detail;

    DetailNoOpRequest(ActivityQestionDetail detail, BaseActivity activity, boolean showProgress, String tag) {
        super(activity, showProgress, tag);
        this.detail = detail;
    }

    @Override
    protected void onSuccess(String data) {

    }
}
