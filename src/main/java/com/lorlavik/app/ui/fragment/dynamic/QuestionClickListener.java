/*
 * Holds the injector and the fragment. DebouncingOnClickListener drops clicks that come too soon
 * after an accepted one, and doClick sends the rest to the fragment.
 */
package com.lorlavik.app.ui.fragment.dynamic;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click for the question button, which calls askQuestion.
 */
class QuestionClickListener extends DebouncingOnClickListener {
  final FragmentDynamic$$ViewInjector injector;
  final FragmentDynamic dynamic;

  QuestionClickListener(FragmentDynamic$$ViewInjector injector, FragmentDynamic dynamic) {
    this.injector = injector;
    this.dynamic = dynamic;
  }

  @Override
  public void doClick(View view) {
    dynamic.askQuestion();
  }
}
