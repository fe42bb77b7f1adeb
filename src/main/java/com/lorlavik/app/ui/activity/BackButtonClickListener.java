/*
 * Sends a debounced tap on the change-password screen's back control to
 * ActivityChangePwd.clickBack, so repeat taps in quick succession count as one.
 */
package com.lorlavik.app.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BackButtonClickListener extends DebouncingOnClickListener {
    final ActivityChangePwd$$ViewInjector injector;
    final ActivityChangePwd pwd;

    BackButtonClickListener(ActivityChangePwd$$ViewInjector viewInjector, ActivityChangePwd activityChangePwd) {
        this.injector = viewInjector;
        this.pwd = activityChangePwd;
    }

    @Override
    public void doClick(View view) {
        this.pwd.clickBack();
    }
}
