/*
 * Routes taps on the question detail collect control to the activity's single onClick handler.
 * ButterKnife's debouncing base class calls doClick for each tap it accepts.
 */
package com.lorlavik.app.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class QuestionDetailCollectClickListener extends DebouncingOnClickListener {
    final ActivityQestionDetail$$ViewInjector injector;
    /**
     * Activity whose onClick receives every debounced click from this listener.
     */
    final ActivityQestionDetail detail;

    QuestionDetailCollectClickListener(ActivityQestionDetail$$ViewInjector injector, ActivityQestionDetail detail) {
        this.injector = injector;
        this.detail = detail;
    }

    /**
     * Debounced click passed to the detail screen's shared onClick, which tells views apart by the
     * view argument.
     */
    public void doClick(View view) {
        detail.onClick(view);
    }
}
