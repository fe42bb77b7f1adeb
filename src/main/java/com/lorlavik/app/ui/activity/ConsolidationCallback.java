/*
 * Parses an API reply into ActivityConsolidation.questions and, when the list holds at least one
 * question, posts message 1, which ConsolidationHandler turns into refreshPages. The remaining
 * constructor arguments go straight to ApiLoadListener.
 */
package com.lorlavik.app.ui.activity;

import com.lorlavik.app.common.beans.jsonreceive.ExternalQuestionView;
import com.lorlavik.app.common.beans.jsonreceive.ResultWithList;
import com.lorlavik.app.common.net.ApiLoadListener;
import com.lorlavik.app.ui.base.BaseActivity;

class ConsolidationCallback extends ApiLoadListener {

    final ActivityConsolidation consolidation;

    ConsolidationCallback(ActivityConsolidation consolidation, BaseActivity caller, boolean showProgress, String tag) {
        super(caller, showProgress, tag);
        this.consolidation = consolidation;
    }

    @Override
    protected void onSuccess(String result) {
        ResultWithList<ExternalQuestionView> rs = ResultWithList.fromJson(result, ExternalQuestionView.class);
        // The list is stored even when null or empty, replacing earlier questions, but the pages
        // are refreshed only for a non-empty list.
        this.consolidation.questions = rs.getValue();
        if (this.consolidation.questions != null && this.consolidation.questions.size() > 0) {
            this.consolidation.handler.sendEmptyMessage(1);
        }
    }

}
