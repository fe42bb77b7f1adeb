/*
 * Handles the launcher's login response. A success result caches the user info under
 * USERINFOMODEL, sets the launcher's targetIntent to ActivityHomeStudent and asks the launcher to
 * start it when ready. Any other result calls goToLogin.
 */
package com.lorlavik.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import com.lorlavik.app.common.beans.jsonreceive.ApiResult;
import com.lorlavik.app.common.beans.jsonreceive.ResultType;
import com.lorlavik.app.common.beans.jsonreceive.LoginRes;
import com.lorlavik.app.common.beans.jsonreceive.ResultWithValue;
import com.lorlavik.app.common.net.LoadListener;
import com.lorlavik.app.util.CacheUtils;
import com.google.gson.Gson;

class LoginCallback implements LoadListener {
    final ActivityLauncher launcher;
    final Gson gson;

    LoginCallback(ActivityLauncher launcher, Gson gson) {
        this.launcher = launcher;
        this.gson = gson;
    }

    @Override
    public void onStart() {
    }

    @Override
    public String getTag() {
        // No tag is supplied for this request.
        return null;
    }

    @Override
    public void onResult(String data) {
        ApiResult result = gson.fromJson(data, ApiResult.class);
        // A null parse result maps to 0, so an empty body takes the default branch like any other
        // non-success type.
        switch (result == null ? 0 : result.getApiResultType()) {
            case ResultType.Success:
                ResultWithValue<LoginRes> resultList = ResultWithValue.fromJson(data, LoginRes.class);
                LoginRes loginRes = resultList.getValue();
                CacheUtils.putCache("USERINFOMODEL", loginRes.getUserInfoModel());
                // User types 1 and 2 target the same activity. For any other type, targetIntent is
                // not assigned here and keeps whatever value the launcher already held before
                // putExtras runs.
                if (2 == loginRes.getUserInfoModel().getUserType()) {
                    launcher.targetIntent = new Intent(launcher, ActivityHomeStudent.class);
                } else if (1 == loginRes.getUserInfoModel().getUserType()) {
                    launcher.targetIntent = new Intent(launcher, ActivityHomeStudent.class);
                }
                Bundle bundle = new Bundle();
                launcher.targetIntent.putExtras(bundle);
                launcher.startTargetIfReady();
                break;
            default:
                launcher.goToLogin();
                break;
        }
    }

    @Override
    public void onEnd() {
        // onEnd calls goToLogin whenever it runs, independent of what onResult did.
        launcher.goToLogin();
    }
}
