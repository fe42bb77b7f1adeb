/*
 * Request listener for a vote: on success it ignores the response body and posts a MSG_HEADER
 * message carrying the chosen toggle to the presenter's handler, which then calls updateHeader.
 */
package com.lorlavik.app.presenter;

import android.os.Message;

import com.lorlavik.app.common.net.ApiLoadListener;
import com.lorlavik.app.ui.base.BaseActivity;

class VoteCallback extends ApiLoadListener {
    final int toggle;
    final VotePresenter owner;

    VoteCallback(VotePresenter presenter, BaseActivity activity, boolean showProgress, String tag, int toggle) {
        super(activity, showProgress, tag);

        owner = presenter;
        this.toggle = toggle;
    }

    @Override
    protected void onSuccess(String response) {
        Message m = owner.handler.obtainMessage();
        m.what = VoteHandler.MSG_HEADER;
        m.arg1 = toggle;
        owner.handler.sendMessage(m);
    }
}
