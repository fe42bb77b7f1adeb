/*
 * Debounced click listener for the secondary channel screen's back control. Each click that passes
 * the debounce calls the activity's clickBack; the view injector is kept alongside the activity.
 */
package com.lorlavik.app.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SecondaryChannelBackClickListener extends DebouncingOnClickListener {

    final ActivitySecondaryChannel$$ViewInjector injector;

    final ActivitySecondaryChannel channel;

    SecondaryChannelBackClickListener(ActivitySecondaryChannel$$ViewInjector injector, ActivitySecondaryChannel channel) {
        this.injector = injector;
        this.channel = channel;
    }

    @Override
    public void doClick(View view) {
        channel.clickBack();
    }
}
