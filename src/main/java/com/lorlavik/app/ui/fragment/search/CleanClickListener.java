/*
 * A debounced click listener for the clear button on the search screen: each accepted click calls
 * clean() on the fragment it was built with.
 */
package com.lorlavik.app.ui.fragment.search;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CleanClickListener extends DebouncingOnClickListener {
  final FragmentSearch$$ViewInjector injector;
  final FragmentSearch target;

  CleanClickListener(FragmentSearch$$ViewInjector injector, FragmentSearch target) {
    this.injector = injector;
    this.target = target;
  }

  /**
   * DebouncingOnClickListener calls this only after it has filtered out rapid repeat clicks.
   */
  @Override public void doClick(View view) {
    target.clean();
  }
}
