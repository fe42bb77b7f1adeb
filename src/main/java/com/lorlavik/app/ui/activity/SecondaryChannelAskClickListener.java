/*
 * Debounced click listener that starts asking a question on the secondary channel screen. It keeps
 * the screen's view injector and activity, and each accepted click calls askQuestion.
 */
package com.lorlavik.app.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SecondaryChannelAskClickListener extends DebouncingOnClickListener {

    final ActivitySecondaryChannel$$ViewInjector injector;

    final ActivitySecondaryChannel channel;

    SecondaryChannelAskClickListener(ActivitySecondaryChannel$$ViewInjector injector, ActivitySecondaryChannel channel) {
        this.injector = injector;
        this.channel = channel;
    }

    @Override
    public void doClick(View view) {
        channel.askQuestion();
    }
}
