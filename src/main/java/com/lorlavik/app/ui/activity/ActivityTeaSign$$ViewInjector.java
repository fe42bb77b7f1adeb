/*
 * Binds lvTeaSign into ActivityTeaSign and puts a TeaSignBackClickListener, built from this
 * injector and the target, on rl_left, whose lookup names method 'back'; reset clears only the
 * field.
 */
package com.lorlavik.app.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.lorlavik.app.R;

public class ActivityTeaSign$$ViewInjector<T extends com.lorlavik.app.ui.activity.ActivityTeaSign> implements Injector<T> {
  @Override public void inject(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_tea_sign, "field 'lvTeaSign'");
    target.lvTeaSign = finder.castView(view, R.id.lv_tea_sign, "field 'lvTeaSign'");
    view = finder.findRequiredView(source, R.id.rl_left, "method 'back'");
    view.setOnClickListener(
      new TeaSignBackClickListener(this, target)
    );
  }

  @Override public void reset(T target) {
    target.lvTeaSign = null;
  }
}
