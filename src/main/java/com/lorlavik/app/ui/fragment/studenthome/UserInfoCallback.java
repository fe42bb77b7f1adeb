/*
 * Handles the user info response for FragmentSelf. A non-null model replaces userInfo, is written
 * to the cache under USERINFOMODEL, and is redrawn through refreshViews. When the face differs
 * from the cached one, a TextEvent carrying the new face is posted and faceHandler is told to
 * reload the image.
 */
package com.lorlavik.app.ui.fragment.studenthome;

import com.lorlavik.app.common.beans.jsonreceive.ResultWithValue;
import com.lorlavik.app.common.beans.jsonreceive.UserInfoModel;
import com.lorlavik.app.common.net.ApiLoadListener;
import com.lorlavik.app.event.common.TextEvent;
import com.lorlavik.app.ui.base.BaseActivity;
import com.lorlavik.app.util.CacheUtils;

import de.greenrobot.event.EventBus;

class UserInfoCallback extends ApiLoadListener {
    final FragmentSelf self;

    public UserInfoCallback(FragmentSelf fragmentSelf, BaseActivity baseActivity,
                            boolean showProgress, String tag) {
        super(baseActivity, showProgress, tag);
        self = fragmentSelf;
    }

    @Override
    public void onEnd() {
        super.onEnd();
    }

    @Override
    protected void onSuccess(String result) {
        ResultWithValue<UserInfoModel> userInfoResult = ResultWithValue.fromJson(result, UserInfoModel.class);
        UserInfoModel userInfoModel = userInfoResult.getValue();
        if (userInfoModel == null) {
            return;
        }
        // Appending an empty string turns a null face into the text null, so the comparison cannot
        // throw when either face is null.
        if (!(userInfoModel.getUserFace() + "").equals(self.userInfo.getUserFace() + "")) {
            TextEvent textEvent = new TextEvent();
            textEvent.setText(userInfoModel.getUserFace());
            EventBus.getDefault().post(textEvent);
            self.faceHandler.sendEmptyMessage(1);
        }
        // Stored before the cache write and refreshViews, so both use the new model.
        self.userInfo = userInfoModel;
        CacheUtils.putCache("USERINFOMODEL", self.userInfo);
        self.refreshViews();
    }
}
