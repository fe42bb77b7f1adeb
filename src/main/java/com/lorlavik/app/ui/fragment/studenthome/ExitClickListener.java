/*
 * Debounced click handler that the injector sets on the exit view; each accepted click calls
 * exit(), which logs out and opens the login screen.
 */
package com.lorlavik.app.ui.fragment.studenthome;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ExitClickListener extends DebouncingOnClickListener {
    final FragmentSelf$$ViewInjector injector;
    final FragmentSelf self;

    ExitClickListener( FragmentSelf$$ViewInjector injector,FragmentSelf target) {
        this.injector = injector;
        self = target;
    }

    @Override
    public void doClick(View view) {
        self.exit();
    }
}
