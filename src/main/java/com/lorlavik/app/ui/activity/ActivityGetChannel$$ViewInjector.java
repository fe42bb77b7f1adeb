/*
 * Wires a click on ActivityGetChannel's back row to clickBack and debounces rapid taps. There are
 * no view fields, so reset has nothing to clear.
 */
package com.lorlavik.app.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;
import butterknife.internal.DebouncingOnClickListener;

import com.lorlavik.app.R;

public class ActivityGetChannel$$ViewInjector<T extends com.lorlavik.app.ui.activity.ActivityGetChannel> implements Injector<T> {
  @Override public void inject(Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the layout lacks this id.
    view = finder.findRequiredView(source, R.id.rl_left, "method 'clickBack'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.clickBack();
        }
      });
  }

  @Override public void reset(T target) {
  }
}
