/*
 * Forwards a tap on tv_all, wired up by FragmentMessage$$ViewInjector, to the fragment's clickAll,
 * which toggles the selection of every message. ButterKnife's base class debounces repeated taps.
 */
package com.lorlavik.app.ui.fragment.message;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ClickAllListener extends DebouncingOnClickListener {
    final FragmentMessage$$ViewInjector injector;
    final FragmentMessage fragment;

    ClickAllListener(FragmentMessage$$ViewInjector injector, FragmentMessage fragment) {
        this.injector = injector;
        this.fragment = fragment;
    }

    @Override
    public void doClick(
            View view) {
        fragment.clickAll();
    }
}
