/*
 * Debounced click listener that hands each accepted click on the would-not-do button to the
 * fragment's onClick, which then submits an empty answer.
 */
package com.lorlavik.app.ui.fragment.consolidation;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WouldNotDoClickListener extends DebouncingOnClickListener {
  private final FragmentConsolidation$$ViewInjector injector;
  private final FragmentConsolidation target;

  WouldNotDoClickListener(FragmentConsolidation$$ViewInjector injector, FragmentConsolidation target) {
    this.injector = injector;
    this.target = target;
  }

  @Override public void doClick(View view) {
    target.onClick(view);
  }
}
