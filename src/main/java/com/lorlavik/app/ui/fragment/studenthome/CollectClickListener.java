/*
 * Debounced click handler that the injector sets on ll_collect; each accepted click calls
 * collect() on the fragment, which opens the FAVOR question list.
 */
package com.lorlavik.app.ui.fragment.studenthome;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CollectClickListener extends DebouncingOnClickListener {
    final FragmentSelf$$ViewInjector injector;
    final FragmentSelf self;

    CollectClickListener( FragmentSelf$$ViewInjector injector,FragmentSelf target) {
        this.injector = injector;
        self = target;
    }

    @Override
    public void doClick(View view) {
        self.collect();
    }
}
