/*
 * Routes debounced taps from the adopt control on the answer screen into
 * ActivityTeaAnswer.onClick. The base class invokes doClick, not onClick.
 */
package com.lorlavik.app.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced; forwards to the shared answer.onClick, which receives the view and so must tell the
 * buttons apart.
 */
class TeaAnswerAdoptClickListener extends DebouncingOnClickListener {

    final ActivityTeaAnswer$$ViewInjector injector;

    /**
     * Receives every click this listener forwards.
     */
    final ActivityTeaAnswer answer;

    TeaAnswerAdoptClickListener(ActivityTeaAnswer$$ViewInjector injector, ActivityTeaAnswer answer) {
        this.injector = injector;
        this.answer = answer;
    }

    @Override
    public void doClick(View view) {
        answer.onClick(view);
    }
}
