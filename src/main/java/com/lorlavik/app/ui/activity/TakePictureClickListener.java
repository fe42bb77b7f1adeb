package com.lorlavik.app.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TakePictureClickListener extends DebouncingOnClickListener {
    final ActivityNewQuestion$$ViewInjector injector;
    final ActivityNewQuestion question;

    TakePictureClickListener(ActivityNewQuestion$$ViewInjector injector, ActivityNewQuestion question) {
        this.injector = injector;
        this.question = question;
    }

    /**
     * Debounced, so a second tap right after the first is dropped and takePicture runs once.
     */
    public void doClick(View view) {
        question.takePicture();
    }
}
