/*
 * Binds the ViewPager and page indicator of ActivityImglistPlay when ButterKnife.inject runs,
 * failing through findRequiredView if either id is absent; reset nulls both fields again.
 */
package com.lorlavik.app.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.lorlavik.app.R;

public class ActivityImglistPlay$$ViewInjector<T extends com.lorlavik.app.ui.activity.ActivityImglistPlay> implements Injector<T> {
  @Override public void inject(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pager, "field 'mPager'");
    target.mPager = finder.castView(view, R.id.pager, "field 'mPager'");
    view = finder.findRequiredView(source, R.id.indicator, "field 'mIndicator'");
    target.mIndicator = finder.castView(view, R.id.indicator, "field 'mIndicator'");
  }

  @Override public void reset(T target) {
    target.mPager = null;
    target.mIndicator = null;
  }
}
