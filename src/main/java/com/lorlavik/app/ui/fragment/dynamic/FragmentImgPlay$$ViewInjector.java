/*
 * Butter Knife injector for FragmentImgPlay. It binds the required img view to image and gives it
 * a click listener built with the target; reset nulls image.
 */
package com.lorlavik.app.ui.fragment.dynamic;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.lorlavik.app.R;

public class FragmentImgPlay$$ViewInjector<T extends FragmentImgPlay> implements Injector<T> {
  @Override public void inject(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img, "field 'image' and method 'breakWindow'");
    target.image = finder.castView(view, R.id.img, "field 'image'");
    view.setOnClickListener(
      new BreakWindowClickListener(
        this, target));
  }

  @Override public void reset(T target) {
    target.image = null;
  }
}
