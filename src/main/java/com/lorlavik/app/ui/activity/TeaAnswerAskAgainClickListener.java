/*
 * Routes debounced taps from the ask-again control into ActivityTeaAnswer.onClick. The base class
 * invokes doClick, not onClick.
 */
package com.lorlavik.app.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click delegating to answer.onClick; it behaves the same as the other three TeaAnswer
 * click listeners.
 */
class TeaAnswerAskAgainClickListener extends DebouncingOnClickListener {

    final ActivityTeaAnswer$$ViewInjector injector;

    /**
     * Receives every click this listener forwards.
     */
    final ActivityTeaAnswer answer;

    TeaAnswerAskAgainClickListener(ActivityTeaAnswer$$ViewInjector injector, ActivityTeaAnswer answer) {
        this.injector = injector;
        this.answer = answer;
    }

    @Override
    public void doClick(View view) {
        answer.onClick(view);
    }
}
