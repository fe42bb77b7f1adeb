/*
 * Loads the teacher sign list. The parsed SignInfo list goes to the adapter on the calling thread,
 * and the redraw is posted to the UI thread through TeaSignNotifyRunnable.
 */
package com.lorlavik.app.ui.activity;

import com.lorlavik.app.common.beans.jsonreceive.ResultWithList;
import com.lorlavik.app.common.beans.jsonreceive.SignInfo;
import com.lorlavik.app.common.net.ApiLoadListener;
import com.lorlavik.app.ui.base.BaseActivity;

import java.util.List;

class TeaSignListRequest extends ApiLoadListener {

    final ActivityTeaSign sign;

    TeaSignListRequest(ActivityTeaSign sign, BaseActivity activity, boolean showProgress, String tag) {
        super(activity, showProgress, tag);
        this.sign = sign;
    }

    @Override
    protected void onSuccess(String data) {
        List<SignInfo> list = ResultWithList.fromJson(data, SignInfo.class).getValue();
        sign.signAdapter.setSignInfos(list);//刷新列表
        // Only the notify step is posted, because adapter redraws must run on the UI thread.
        sign.runOnUiThread(new TeaSignNotifyRunnable(this));
    }
}
