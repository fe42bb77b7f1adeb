/*
 * Forwards a debounced click to ActivityConfusion.onClick. DebouncingOnClickListener invokes
 * doClick and filters rapid repeat taps, so a quick double tap reaches the activity only once.
 */
package com.lorlavik.app.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ConfusionDebounceListener extends DebouncingOnClickListener {

    final ActivityConfusion$$ViewInjector injector;
    final ActivityConfusion confusion;

    ConfusionDebounceListener(ActivityConfusion$$ViewInjector viewInjector, ActivityConfusion activityConfusion) {
        this.injector = viewInjector;
        this.confusion = activityConfusion;
    }

    @Override
    public void doClick(View view) {
        this.confusion.onClick();
    }
}
