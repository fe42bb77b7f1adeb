/*
 * Binds ActivityConfusion's text field and counter label from a source layout and routes clicks on
 * the back row to the activity's onClick. reset drops both view references.
 */
package com.lorlavik.app.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;
import butterknife.internal.DebouncingOnClickListener;

import com.lorlavik.app.R;

public class ActivityConfusion$$ViewInjector<T extends com.lorlavik.app.ui.activity.ActivityConfusion> implements Injector<T> {
  @Override public void inject(Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is missing, so the layout
    // must contain each of these ids.
    view = finder.findRequiredView(source, R.id.et_confusion, "field 'etConfusion'");
    target.etConfusion = finder.castView(view, R.id.et_confusion, "field 'etConfusion'");
    view = finder.findRequiredView(source, R.id.tv_confusion_num, "field 'tvConfusionNum'");
    target.tvConfusionNum = finder.castView(view, R.id.tv_confusion_num, "field 'tvConfusionNum'");
    view = finder.findRequiredView(source, R.id.rl_left, "method 'onClick'");
    // DebouncingOnClickListener swallows rapid repeat taps, so one burst of taps gives a single
    // back press.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick();
        }
      });
  }

  @Override public void reset(T target) {
    target.etConfusion = null;
    target.tvConfusionNum = null;
  }
}
