/*
 * Debounced click listener for the user center's exit control. Accepted clicks call the activity's
 * exit method; the view injector is held next to the activity.
 */
package com.lorlavik.app.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UserCenterExitClickListener extends DebouncingOnClickListener {

    final ActivityUserCenter$$ViewInjector injector;

    final ActivityUserCenter center;

    UserCenterExitClickListener(ActivityUserCenter$$ViewInjector injector, ActivityUserCenter center) {
        this.injector = injector;
        this.center = center;
    }

    @Override
    public void doClick(View view) {
        center.exit();
    }
}
