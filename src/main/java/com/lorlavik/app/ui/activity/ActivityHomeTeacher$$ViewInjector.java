/*
 * Binds the two title-bar views of ActivityHomeTeacher from the inflated layout when
 * ButterKnife.inject runs; findRequiredView fails with the given field description if either id is
 * absent.
 */
package com.lorlavik.app.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.lorlavik.app.R;

public class ActivityHomeTeacher$$ViewInjector<T extends com.lorlavik.app.ui.activity.ActivityHomeTeacher> implements Injector<T> {
  @Override public void inject(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.select_icon, "field 'select_icon'");
    target.select_icon = finder.castView(view, R.id.select_icon, "field 'select_icon'");
    view = finder.findRequiredView(source, R.id.btn_right, "field 'btn_right'");
    target.btn_right = finder.castView(view, R.id.btn_right, "field 'btn_right'");
  }

  /**
   * Nulls both fields so the activity no longer holds the views.
   */
  @Override public void reset(T target) {
    target.select_icon = null;
    target.btn_right = null;
  }
}
