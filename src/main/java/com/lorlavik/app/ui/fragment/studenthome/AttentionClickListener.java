package com.lorlavik.app.ui.fragment.studenthome;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click on ll_attention, forwarded to attention(), which opens the ATTENTION list.
 */
class AttentionClickListener extends DebouncingOnClickListener {
    final FragmentSelf$$ViewInjector injector;
    final FragmentSelf self;

    AttentionClickListener( FragmentSelf$$ViewInjector injector,FragmentSelf target) {
        this.injector = injector;
        self = target;
    }

    @Override
    public void doClick(View view) {
        self.attention();
    }
}
