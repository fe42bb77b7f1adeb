/*
 * Binds FragmentSearch's views with ButterKnife: it looks up the search box and result list by id
 * and stores them in the fragment's fields. It also wires the clear button to a
 * CleanClickListener, and reset drops the field references once the view is gone.
 */
package com.lorlavik.app.ui.fragment.search;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.lorlavik.app.R;

public class FragmentSearch$$ViewInjector<T extends FragmentSearch> implements Injector<T> {
  @Override public void inject(final Finder finder, final T target, Object source) {
    View view;
    target.et_search = finder.castView(finder.findRequiredView(source, R.id.et_search, "field 'et_search'"), R.id.et_search, "field 'et_search'");
    target.lv_search_result = finder.castView(finder.findRequiredView(source, R.id.lv_search_result, "field 'lv_search_result'"), R.id.lv_search_result, "field 'lv_search_result'");
    // Only the click listener is attached here; the view itself is not stored on the fragment.
    view = finder.findRequiredView(source, R.id.tv_clean, "method 'clean'");
    view.setOnClickListener(
      new CleanClickListener(this, target)
      );
  }

  /**
   * The clear button's listener is not removed, only the two fields are nulled.
   */
  @Override public void reset(T target) {
    target.et_search = null;
    target.lv_search_result = null;
  }
}
