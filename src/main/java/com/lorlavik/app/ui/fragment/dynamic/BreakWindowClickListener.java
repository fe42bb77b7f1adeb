/*
 * Debounced click handler that forwards each click it lets through to breakWindow on the
 * FragmentImgPlay passed in; the injector is only stored.
 */
package com.lorlavik.app.ui.fragment.dynamic;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BreakWindowClickListener extends DebouncingOnClickListener {
    final FragmentImgPlay$$ViewInjector injector;
    final FragmentImgPlay play;

    BreakWindowClickListener(FragmentImgPlay$$ViewInjector injector, FragmentImgPlay play) {
        this.injector = injector;
        this.play = play;
    }

    /**
     * DebouncingOnClickListener drops repeat taps within its debounce window before they reach
     * this method.
     */
    @Override
    public void doClick(View view) {
        this.play.breakWindow();
    }
}
