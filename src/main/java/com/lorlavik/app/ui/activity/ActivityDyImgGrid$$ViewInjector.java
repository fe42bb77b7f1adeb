/*
 * Binds ActivityDyImgGrid's image grid from a source layout and fails if the id is missing.
 * onCreate later gives this grid its adapter and item listener, and reset clears it so the
 * activity drops the view.
 */
package com.lorlavik.app.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.lorlavik.app.R;

public class ActivityDyImgGrid$$ViewInjector<T extends com.lorlavik.app.ui.activity.ActivityDyImgGrid> implements Injector<T> {
  @Override public void inject(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.gv_roll, "field 'gv_roll'");
    target.gv_roll = finder.castView(view, R.id.gv_roll, "field 'gv_roll'");
  }

  @Override public void reset(T target) {
    target.gv_roll = null;
  }
}
