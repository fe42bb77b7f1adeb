/*
 * Parses the login reply. When the result type is Success, it caches the user info model and posts
 * an ArgsHolder built by ActivityLogin.createLoginBundle, which drives the move to the home
 * screen. Every parsed result, successful or not, then posts a toast event with the server's
 * message.
 */
package com.lorlavik.app.ui.activity.login;

import com.lorlavik.app.common.ArgsHolder;
import com.lorlavik.app.common.beans.jsonreceive.ApiResult;
import com.lorlavik.app.common.beans.jsonreceive.ResultType;
import com.lorlavik.app.common.beans.jsonreceive.LoginRes;
import com.lorlavik.app.common.beans.jsonreceive.ResultWithValue;
import com.lorlavik.app.common.net.ActivityLoadListener;
import com.lorlavik.app.event.common.MsgEvent;
import com.lorlavik.app.event.common.MsgShow;
import com.lorlavik.app.ui.base.BaseActivity;
import com.lorlavik.app.util.CacheUtils;
import com.google.gson.Gson;

import de.greenrobot.event.EventBus;

class LoginResponseCallback extends ActivityLoadListener {

    final Gson gson;
    final ActivityLogin loginActivity;

    LoginResponseCallback(ActivityLogin loginActivity, BaseActivity activity, String tag, Gson gson) {
        super(activity, tag);
        this.loginActivity = loginActivity;
        this.gson = gson;
    }

    @Override
    protected void onSuccess(String response) {
        final ApiResult result = gson.fromJson(response, ApiResult.class);
        // Gson yields null for an empty body; this posts a service error and returns before any
        // toast is posted.
        if (result == null) {
            EventBus.getDefault().post(MsgEvent.SERVICE_ERRO);
            return;
        }
        switch (result.getApiResultType()) {
            case ResultType.Success:
                // The reply is parsed a second time as ResultWithValue to get the typed LoginRes;
                // the first parse only gives the type and message.
                LoginRes loginRes = ResultWithValue.fromJson(response, LoginRes.class).getValue();
                CacheUtils.putCache("USERINFOMODEL", loginRes.getUserInfoModel());
                EventBus.getDefault().post(new ArgsHolder(loginActivity.createLoginBundle(loginRes)));
                break;
        }
        // Runs after the switch for every result type, so failed logins still show the server's
        // message.
        EventBus.getDefault().post(new MsgShow(MsgShow.MsgType.Toast, result.getResultMessage()));
    }
}
