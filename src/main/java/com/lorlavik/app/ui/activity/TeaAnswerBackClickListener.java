/*
 * Routes debounced taps from the back control on the answer screen into ActivityTeaAnswer.onClick.
 * The base class invokes doClick, not onClick.
 */
package com.lorlavik.app.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click forwarding the view to answer.onClick, like the first, second and third
 * TeaAnswer listeners.
 */
class TeaAnswerBackClickListener extends DebouncingOnClickListener {

    final ActivityTeaAnswer$$ViewInjector injector;

    /**
     * Receives every click this listener forwards.
     */
    final ActivityTeaAnswer answer;

    TeaAnswerBackClickListener(ActivityTeaAnswer$$ViewInjector injector, ActivityTeaAnswer answer) {
        this.injector = injector;
        this.answer = answer;
    }

    @Override
    public void doClick(View view) {
        answer.onClick(view);
    }
}
