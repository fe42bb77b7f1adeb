/*
 * Binds ActivityGetForumGroups' group list from a source layout and routes clicks on the back row
 * to back(), debouncing rapid taps. reset clears the list reference.
 */
package com.lorlavik.app.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;
import butterknife.internal.DebouncingOnClickListener;

import com.lorlavik.app.R;

public class ActivityGetForumGroups$$ViewInjector<T extends com.lorlavik.app.ui.activity.ActivityGetForumGroups> implements Injector<T> {
  @Override public void inject(Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so a layout without lv_group or rl_left fails here with the quoted
    // description.
    view = finder.findRequiredView(source, R.id.lv_group, "field 'lv_group'");
    target.lv_group = finder.castView(view, R.id.lv_group, "field 'lv_group'");
    view = finder.findRequiredView(source, R.id.rl_left, "method 'back'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.back();
        }
      });
  }

  @Override public void reset(T target) {
    target.lv_group = null;
  }
}
