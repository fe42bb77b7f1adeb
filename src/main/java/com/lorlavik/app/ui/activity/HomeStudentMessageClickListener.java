/*
 * Passes a click on the bound view to ActivityHomeStudent.clickMessage. DebouncingOnClickListener
 * filters repeated clicks before doClick runs.
 */
package com.lorlavik.app.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HomeStudentMessageClickListener extends DebouncingOnClickListener {
  final ActivityHomeStudent$$ViewInjector injector;
  final ActivityHomeStudent activity;

  HomeStudentMessageClickListener(ActivityHomeStudent$$ViewInjector injector, ActivityHomeStudent activity) {
    this.injector = injector;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.clickMessage();
  }
}
