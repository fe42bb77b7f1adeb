/*
 * Forwards a tap on tv_delete, wired up by FragmentMessage$$ViewInjector, to the fragment's
 * clickDelete. That method only opens a confirmation dialog, and nothing is deleted until its
 * confirm button is pressed.
 */
package com.lorlavik.app.ui.fragment.message;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ClickDeleteListener extends DebouncingOnClickListener {
    final FragmentMessage$$ViewInjector injector;
    final FragmentMessage fragment;

    ClickDeleteListener(FragmentMessage$$ViewInjector injector, FragmentMessage fragment) {
        this.injector = injector;
        this.fragment = fragment;
    }

    @Override
    public void doClick(
            View view) {
        fragment.clickDelete();
    }
}
