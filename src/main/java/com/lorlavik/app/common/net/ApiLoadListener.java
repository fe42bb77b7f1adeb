/*
 * Handles a server response in the common ApiResult format. onResult parses the JSON and passes
 * the raw text to onSuccess only when the result type is Success. Otherwise it calls onEnd and
 * posts an event to the default EventBus, either a service-error message or a toast showing the
 * server's message. Whether the loading indicator is shown is fixed by the constructor argument.
 */
package com.lorlavik.app.common.net;

import com.lorlavik.app.common.beans.jsonreceive.ApiResult;
import com.lorlavik.app.common.beans.jsonreceive.ResultType;
import com.lorlavik.app.event.common.MsgEvent;
import com.lorlavik.app.event.common.MsgShow;
import com.lorlavik.app.ui.base.BaseActivity;
import com.google.gson.Gson;

public abstract class ApiLoadListener implements LoadListener {

    protected BaseActivity activity;
    protected String tag;
    private boolean showProgress;

    protected ApiLoadListener(BaseActivity activity, boolean showProgress, String tag) {
        this.activity = activity;
        this.showProgress = showProgress;
        this.tag = tag;
    }

    @Override
    public void onStart() {
        if (showProgress) {
            activity.showLoading();
        }
    }

    @Override
    public void onResult(String result) {
        if (showProgress) {
            activity.hideLoading();
        }
        Gson gson = new Gson();
        // Gson returns null for an empty response, which the next check handles; malformed JSON
        // throws an exception that is not caught here.
        ApiResult apiResult = gson.fromJson(result, ApiResult.class);
        if (apiResult == null) {
            // Calls onEnd so a subclass's cleanup still runs even though onSuccess is skipped;
            // this also hides the indicator a second time.
            onEnd();
            de.greenrobot.event.EventBus.getDefault().post(MsgEvent.SERVICE_ERRO);
            return;
        }
        // The case label needs ResultType.Success to be a compile-time constant.
        switch (apiResult.getApiResultType()) {
            case ResultType.Success:
                // Passes the raw string rather than apiResult, so a subclass can parse the full
                // response into its own type.
                onSuccess(result);
                break;
            default:
                onEnd();
                // Any type other than Success is treated as a failure and its resultMessage is
                // shown as a toast.
                de.greenrobot.event.EventBus.getDefault().post(new MsgShow(MsgShow.MsgType.Toast, apiResult.getResultMessage()));
                break;
        }
    }

    @Override
    public void onEnd() {

        if (showProgress) {
            activity.hideLoading();
        }
    }

    protected abstract void onSuccess(String result);

    @Override
    public String getTag() {
        return tag;
    }
}
