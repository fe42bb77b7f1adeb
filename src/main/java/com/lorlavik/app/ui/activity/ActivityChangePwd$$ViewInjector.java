/*
 * Binds ActivityChangePwd's views and click handlers from a source layout. inject looks up each
 * required id, assigns the password field and the save button, and wires the save button and the
 * back row to the activity's methods. reset clears the two view fields so the activity no longer
 * holds them.
 */
package com.lorlavik.app.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;
import butterknife.internal.DebouncingOnClickListener;

import com.lorlavik.app.R;

public class ActivityChangePwd$$ViewInjector<T extends com.lorlavik.app.ui.activity.ActivityChangePwd> implements Injector<T> {
  @Override public void inject(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edit_changePwd, "field 'edit_changePwd'");
    target.edit_changePwd = finder.castView(view, R.id.edit_changePwd, "field 'edit_changePwd'");
    // One lookup serves both the field and the click handler, so the description names both for
    // the error raised when the id is missing.
    view = finder.findRequiredView(source, R.id.btn_save, "field 'btn_save' and method 'saveNewPwd'");
    target.btn_save = finder.castView(view, R.id.btn_save, "field 'btn_save'");
    // DebouncingOnClickListener drops rapid repeat taps, so a quick double tap triggers one save.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.saveNewPwd();
        }
      });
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
    target.edit_changePwd = null;
    target.btn_save = null;
  }
}
