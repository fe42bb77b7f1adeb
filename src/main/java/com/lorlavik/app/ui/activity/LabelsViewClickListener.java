/*
 * Debounced click listener paired with the label screen's view injector. Each click that passes
 * the debounce reaches the label activity's onClick with the clicked view.
 */
package com.lorlavik.app.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LabelsViewClickListener extends DebouncingOnClickListener {

    final ActivityQueLabels$$ViewInjector injector;

    final ActivityQueLabels labels;

    LabelsViewClickListener(ActivityQueLabels$$ViewInjector injector, ActivityQueLabels labels) {
        this.injector = injector;
        this.labels = labels;
    }

    @Override
    public void doClick(View view) {
        labels.onClick(view);
    }
}
