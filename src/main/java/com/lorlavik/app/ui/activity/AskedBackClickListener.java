/*
 * Passes a click on the bound view to ActivityAskedAndFavor.clickBack. DebouncingOnClickListener
 * filters repeated clicks before doClick runs.
 */
package com.lorlavik.app.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AskedBackClickListener extends DebouncingOnClickListener {
  final ActivityAskedAndFavor$$ViewInjector injector;
  final ActivityAskedAndFavor activity;

  AskedBackClickListener(ActivityAskedAndFavor$$ViewInjector injector, ActivityAskedAndFavor activity) {
    this.injector = injector;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.clickBack();
  }
}
