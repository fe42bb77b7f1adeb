/*
 * Process-wide singleton that logs the user out. It sends a logout request built from the cached
 * user info, then hands the clearing of local user data to the ExecutorHolder executor without
 * waiting for the reply.
 */
package com.lorlavik.app.util;

import android.content.Context;

import com.lorlavik.app.common.ApiUrls;
import com.lorlavik.app.common.beans.JsonSend.BaseSendWithRequestFromType;
import com.lorlavik.app.common.beans.jsonreceive.UserInfoModel;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

public class UserSession {

    private static volatile UserSession instance = null;

    public static UserSession getInstance() {
        // Double-checked locking; the volatile instance field ensures no thread sees a partly
        // built object.
        if(instance == null) {
            synchronized (ExecutorHolder.class) {
                if(instance == null) {
                    instance = new UserSession();
                }
            }
        }
        return instance;
    }

    private UserSession() {
    }

    public void logout(final Context context) {

        String url = ApiUrls.getLogoutUrl();

        // Reads the user cached under USERINFOMODEL, the same entry CacheClearTask later deletes.
        UserInfoModel userInfoModel = CacheUtils.getCache("USERINFOMODEL", UserInfoModel.class);

        Map<String, String> header = new HashMap<String, String>();
        // The header name is the user id as text, and its value is the user's IDENT string.
        header.put(userInfoModel.getUserId() + "", userInfoModel.getUserIDENT());

        BaseSendWithRequestFromType baseSendWithRequestFromType = new BaseSendWithRequestFromType();
        baseSendWithRequestFromType.setUserId(userInfoModel.getUserId());

        Gson gson = new Gson();
        String jsonObjStr = gson.toJson(gson.toJson(baseSendWithRequestFromType));

        // Any pending request to the logout URL is cancelled first; the listener is null, so the
        // reply is ignored.
        ApiClient.getInstance().cancel(url);
        ApiClient.getInstance().postJsonWithParams(url,
                header, jsonObjStr, null);

        clearLocalCache(context);
    }

    public void clearLocalCache(final Context context) {

        Executor executor = ExecutorHolder.getInstance().getExecutor();
        executor.execute(new CacheClearTask(this, context));
    }
}
