/*
 * Applies a fetched user profile to ActivityUserCenter. When the avatar has changed, it posts a
 * TextEvent carrying the new avatar and sends message 1. It then replaces userInfo, caches it
 * under "USERINFOMODEL" and calls refreshUi.
 */
package com.lorlavik.app.ui.activity;

import com.lorlavik.app.common.beans.jsonreceive.ResultWithValue;
import com.lorlavik.app.common.beans.jsonreceive.UserInfoModel;
import com.lorlavik.app.common.net.ApiLoadListener;
import com.lorlavik.app.event.common.TextEvent;
import com.lorlavik.app.ui.base.BaseActivity;
import com.lorlavik.app.util.CacheUtils;

import de.greenrobot.event.EventBus;

class UserInfoCallback extends ApiLoadListener {

    final ActivityUserCenter center;

    UserInfoCallback(ActivityUserCenter center, BaseActivity caller, boolean showProgress, String tag) {
        super(caller, showProgress, tag);
        this.center = center;
    }

    @Override
    public void onEnd() {
        super.onEnd();
    }

    @Override
    protected void onSuccess(String result) {
        ResultWithValue<UserInfoModel> userInfoResult = ResultWithValue.fromJson(result, UserInfoModel.class);
        // The check below prefixes "" to both avatars, so two nulls both read "null" and count as
        // unchanged, while null against "a.png" counts as changed. It must run before userInfo is
        // overwritten.
        UserInfoModel value = userInfoResult.getValue();
        // Broadcast the new avatar only when it has changed
        if (!("" + value.getUserFace()).equals("" + this.center.userInfo.getUserFace())) {
            TextEvent event = new TextEvent();
            event.setText(value.getUserFace());
            EventBus.getDefault().post(event);
            this.center.handler.sendEmptyMessage(1);
        }
        this.center.userInfo = value;
        CacheUtils.putCache("USERINFOMODEL", this.center.userInfo);
        this.center.refreshUi();
    }
}
