/*
 * Callback for the question detail request that checks the response type itself. On success it
 * stores the decoded value in the detail screen's questionDetail and sends message 8 to its
 * handler. Any other type, or a body that parses to null, calls onEnd instead.
 */
package com.lorlavik.app.ui.activity;

import com.lorlavik.app.common.beans.jsonreceive.ApiResult;
import com.lorlavik.app.common.beans.jsonreceive.ResultType;
import com.lorlavik.app.common.beans.jsonreceive.ResultWithValue;
import com.lorlavik.app.common.beans.jsonreceive.YouKuVideosResultModel;
import com.lorlavik.app.common.net.ApiLoadListener;
import com.lorlavik.app.ui.base.BaseActivity;
import com.google.gson.Gson;

class VideoCallback extends ApiLoadListener {
    final ActivityQestionDetail detail;

    VideoCallback(ActivityQestionDetail detail, BaseActivity context, boolean showProgress, String tag) {
        super(context, showProgress, tag);
        this.detail = detail;
    }

    @Override
    public void onResult(String data) {
        Gson gson = new Gson();
        ApiResult result = gson.fromJson(data, ApiResult.class);
        // This override replaces the base onResult without calling it, so only this switch decides
        // between success and failure.
        switch (result == null ? 0 : result.getApiResultType()) {
            case ResultType.Success:
                onSuccess(data);
                break;
            default:
                // Failure goes through onEnd, so ApiLoadListener's end handling also runs for a
                // rejected result.
                onEnd();
                break;
        }
    }

    @Override
    protected void onSuccess(String result) {
        ResultWithValue<YouKuVideosResultModel> resultList = ResultWithValue.fromJson(result, YouKuVideosResultModel.class);
        detail.questionDetail = resultList.getValue();
        // The value is stored before the message is sent, so the handler reads the new
        // questionDetail.
        detail.handler.sendEmptyMessage(8);
    }
}
