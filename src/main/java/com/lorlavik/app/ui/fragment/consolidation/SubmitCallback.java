/*
 * Network listener for an answer submit. On success it stores the submitted answer in the
 * fragment's pendingAnswer and posts a message to the fragment's handler, so applyAnswer runs
 * through AnswerHandler.
 */
package com.lorlavik.app.ui.fragment.consolidation;

import com.lorlavik.app.common.net.ApiLoadListener;
import com.lorlavik.app.ui.base.BaseActivity;

class SubmitCallback extends ApiLoadListener {
    private final FragmentConsolidation consolidation;
    private final String answer;

    /**
     * Passes no activity and showProgress false to the base listener.
     */
    SubmitCallback(FragmentConsolidation consolidation, BaseActivity ac, boolean showProgress, String tag, String answer) {
        super(ac, showProgress, tag);
        this.consolidation = consolidation;
        this.answer = answer;
    }

    @Override
    protected void onSuccess(String response) {
        // This has to be set before the message is sent, because applyAnswer reads pendingAnswer.
        consolidation.pendingAnswer = answer;
        consolidation.handler.sendEmptyMessage(1);
    }
}
