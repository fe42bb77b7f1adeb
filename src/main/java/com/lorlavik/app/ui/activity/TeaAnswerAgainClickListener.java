/*
 * Routes debounced taps from the answer-again control into ActivityTeaAnswer.onClick. The base
 * class invokes doClick, not onClick.
 */
package com.lorlavik.app.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click that forwards the view to answer.onClick, the single handler shared by all four
 * TeaAnswer listeners.
 */
class TeaAnswerAgainClickListener extends DebouncingOnClickListener {

    final ActivityTeaAnswer$$ViewInjector injector;

    /**
     * Receives every click this listener forwards.
     */
    final ActivityTeaAnswer answer;

    TeaAnswerAgainClickListener(ActivityTeaAnswer$$ViewInjector injector, ActivityTeaAnswer answer) {
        this.injector = injector;
        this.answer = answer;
    }

    @Override
    public void doClick(View view) {
        answer.onClick(view);
    }
}
