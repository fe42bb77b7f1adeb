/*
 * Debounced click handler bound by the view injector: each accepted tap calls invite on the stored
 * ActivityNewQuestion, and rapid repeats are dropped.
 */
package com.lorlavik.app.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class InviteClickListener extends DebouncingOnClickListener {
    final ActivityNewQuestion$$ViewInjector injector;
    final ActivityNewQuestion question;

    InviteClickListener(ActivityNewQuestion$$ViewInjector injector, ActivityNewQuestion question) {
        this.injector = injector;
        this.question = question;
    }

    public void doClick(View view) {
        question.invite();
    }
}
