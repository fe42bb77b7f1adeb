/*
 * Debounced click listener for the teacher sign screen's back control. Each accepted click calls
 * the activity's back method; the view injector is kept alongside.
 */
package com.lorlavik.app.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TeaSignBackClickListener extends DebouncingOnClickListener {

    final ActivityTeaSign$$ViewInjector injector;

    final ActivityTeaSign sign;

    TeaSignBackClickListener(ActivityTeaSign$$ViewInjector injector, ActivityTeaSign sign) {
        this.injector = injector;
        this.sign = sign;
    }

    @Override
    public void doClick(View view) {
        sign.back();
    }
}
