/*
 * Debounced click handler that the injector sets on ll_question; each accepted click calls
 * question(), which opens the ASKED question list.
 */
package com.lorlavik.app.ui.fragment.studenthome;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class QuestionClickListener extends DebouncingOnClickListener {
    final FragmentSelf$$ViewInjector injector;
    final FragmentSelf self;

    QuestionClickListener( FragmentSelf$$ViewInjector injector,FragmentSelf target) {
        this.injector = injector;
        self = target;
    }

    @Override
    public void doClick(View view) {
        self.question();
    }
}
