/*
 * Forwards a tap on tv_read, wired up by FragmentMessage$$ViewInjector, to the fragment's
 * clickRead. That method marks every selected message read locally and sends the status update to
 * the server.
 */
package com.lorlavik.app.ui.fragment.message;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ClickReadListener extends DebouncingOnClickListener {
    final FragmentMessage$$ViewInjector injector;
    final FragmentMessage fragment;

    ClickReadListener(FragmentMessage$$ViewInjector injector, FragmentMessage fragment) {
        this.injector = injector;
        this.fragment = fragment;
    }

    @Override
    public void doClick(
            View view) {
        fragment.clickRead();
    }
}
