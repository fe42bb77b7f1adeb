/*
 * Sends a debounced tap to ActivityChangePwd.saveNewPwd; DebouncingOnClickListener drops rapid
 * repeat taps, so one tap starts one save.
 */
package com.lorlavik.app.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SaveClickListener extends DebouncingOnClickListener {
    final ActivityChangePwd$$ViewInjector injector;
    final ActivityChangePwd pwd;

    SaveClickListener(ActivityChangePwd$$ViewInjector viewInjector, ActivityChangePwd activityChangePwd) {
        this.injector = viewInjector;
        this.pwd = activityChangePwd;
    }

    @Override
    public void doClick(View view) {
        this.pwd.saveNewPwd();
    }
}
