/*
 * Request listener for the teacher answer screen. Any successful response, whatever its body,
 * sends code 1 so TeaAnswerHandler marks the answer adopted.
 */
package com.lorlavik.app.ui.activity;

import com.lorlavik.app.common.net.ApiLoadListener;
import com.lorlavik.app.ui.base.BaseActivity;

class TeaAnswerRequest extends ApiLoadListener {

    final ActivityTeaAnswer answer;

    TeaAnswerRequest(ActivityTeaAnswer answer, BaseActivity activity, boolean showProgress, String tag) {
        super(activity, showProgress, tag);
        this.answer = answer;
    }

    @Override
    protected void onSuccess(String data) {
        answer.handler.sendEmptyMessage(1);
    }
}
