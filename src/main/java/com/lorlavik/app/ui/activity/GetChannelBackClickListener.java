/*
 * Passes a click on the bound view to ActivityGetChannel.clickBack. DebouncingOnClickListener
 * filters repeated clicks before doClick runs.
 */
package com.lorlavik.app.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GetChannelBackClickListener extends DebouncingOnClickListener {
  final ActivityGetChannel$$ViewInjector injector;
  final ActivityGetChannel activity;

  GetChannelBackClickListener(ActivityGetChannel$$ViewInjector injector, ActivityGetChannel activity) {
    this.injector = injector;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.clickBack();
  }
}
