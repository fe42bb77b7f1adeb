/*
 * Debounced click handler that the injector sets on tv_sign; each accepted click calls sign(),
 * which opens the sign-in activity.
 */
package com.lorlavik.app.ui.fragment.studenthome;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SignClickListener extends DebouncingOnClickListener {
    final FragmentSelf$$ViewInjector injector;
    final FragmentSelf self;

    SignClickListener( FragmentSelf$$ViewInjector injector,FragmentSelf target) {
        this.injector = injector;
        self = target;
    }

    @Override
    public void doClick(View view) {
        self.sign();
    }
}
