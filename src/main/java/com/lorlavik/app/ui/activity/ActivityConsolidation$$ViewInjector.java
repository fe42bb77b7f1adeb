/*
 * Binds ActivityConsolidation's practice ViewPager from a source layout and fails if the id is
 * missing. reset clears that single reference.
 */
package com.lorlavik.app.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.lorlavik.app.R;

public class ActivityConsolidation$$ViewInjector<T extends com.lorlavik.app.ui.activity.ActivityConsolidation> implements Injector<T> {
  @Override public void inject(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.vp_practise, "field 'vpPractise'");
    // This is the pager that initPagerAdapter later gives its adapter and first page.
    target.vpPractise = finder.castView(view, R.id.vp_practise, "field 'vpPractise'");
  }

  @Override public void reset(T target) {
    target.vpPractise = null;
  }
}
