/*
 * Debounced click handler built with FragmentLeftMenu's injector; each accepted click calls
 * userLogOut() on the FragmentLeftMenu it was created with.
 */
package com.lorlavik.app.ui.fragment.studenthome;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LogoutClickListener extends DebouncingOnClickListener {
    final FragmentLeftMenu$$ViewInjector injector;
    final FragmentLeftMenu menu;

    LogoutClickListener( FragmentLeftMenu$$ViewInjector injector,FragmentLeftMenu target) {
        this.injector = injector;
        menu = target;
    }

    @Override
    public void doClick(View view) {
        menu.userLogOut();
    }
}
