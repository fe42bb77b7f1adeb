/*
 * Fetches the share screen's QR content. The response is parsed as a single string into qrContent,
 * and message 0 on app.handler then leads ShareAppHandler to show the code.
 */
package com.lorlavik.app.ui.activity;

import com.lorlavik.app.common.beans.jsonreceive.ResultWithValue;
import com.lorlavik.app.common.net.ApiLoadListener;
import com.lorlavik.app.ui.base.BaseActivity;

class ShareAppRequest extends ApiLoadListener {

    final ActivityShareApp app;

    ShareAppRequest(ActivityShareApp app, BaseActivity activity, boolean showProgress, String tag) {
        super(activity, showProgress, tag);
        this.app = app;
    }

    @Override
    protected void onSuccess(String data) {
        app.qrContent = ResultWithValue.fromJson(data, String.class).getValue();
        // Only non-empty content triggers showQrCode through handler; a null or empty result
        // still overwrites qrContent.
        if (app.qrContent != null && !app.qrContent.equals("")) {
            // Any code would do here, since ShareAppHandler does not look at what.
            app.handler.sendEmptyMessage(0);
        }
    }
}
