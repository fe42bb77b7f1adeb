package com.lorlavik.app.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click forwarding the view to answer.onClick, like the first, second and third
 * TeaAnswer listeners.
 */
class TeaAnswerFourthClickListener extends DebouncingOnClickListener {

    final ActivityTeaAnswer$$ViewInjector injector;

    final ActivityTeaAnswer answer;

    TeaAnswerFourthClickListener(ActivityTeaAnswer$$ViewInjector injector, ActivityTeaAnswer answer) {
        this.injector = injector;
        this.answer = answer;
    }

    @Override
    public void doClick(View view) {
        answer.onClick(view);
    }
}
