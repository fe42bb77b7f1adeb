/*
 * Debounced click listener for the user center's back control. Each click that passes the debounce
 * calls clickBack on the activity, which it keeps with the view injector.
 */
package com.lorlavik.app.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UserCenterBackClickListener extends DebouncingOnClickListener {

    final ActivityUserCenter$$ViewInjector injector;

    final ActivityUserCenter center;

    UserCenterBackClickListener(ActivityUserCenter$$ViewInjector injector, ActivityUserCenter center) {
        this.injector = injector;
        this.center = center;
    }

    @Override
    public void doClick(View view) { //返回
        center.clickBack();
    }
}
