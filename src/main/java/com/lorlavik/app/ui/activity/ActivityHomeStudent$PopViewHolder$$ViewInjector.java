/*
 * Binds the seven views of the subject-filter popup into a PopViewHolder, searching the inflated
 * popup root passed as source rather than the activity. The PopViewHolder constructor triggers it
 * through ButterKnife.inject(this, rootView). Any missing id makes findRequiredView fail. No
 * listeners are set here; initSubjectFilterPopup attaches them to these fields after construction,
 * and reset nulls the same seven fields.
 */
package com.lorlavik.app.ui.activity;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.lorlavik.app.R;

public class ActivityHomeStudent$PopViewHolder$$ViewInjector<T extends ActivityHomeStudent.PopViewHolder> implements Injector<T> {
  @Override public void inject(Finder finder, T target, Object source) {
    target.tv_all = finder.castView(finder.findRequiredView(source, R.id.tv_all, "field 'tv_all'"), R.id.tv_all, "field 'tv_all'");
    target.tv_resolved = finder.castView(finder.findRequiredView(source, R.id.tv_resolved, "field 'tv_resolved'"), R.id.tv_resolved, "field 'tv_resolved'");
    target.tv_unsolved = finder.castView(finder.findRequiredView(source, R.id.tv_unsolved, "field 'tv_unsolved'"), R.id.tv_unsolved, "field 'tv_unsolved'");
    // The grid is cast to GridView because the holder declares it that way; its adapter and item
    // listener are set by the activity.
    target.gv_subject_filtration = finder.castView(finder.findRequiredView(source, R.id.gv_subject_filtration, "field 'gv_subject_filtration'"), R.id.gv_subject_filtration, "field 'gv_subject_filtration'");
    target.tv_confirm = finder.castView(finder.findRequiredView(source, R.id.tv_confirm, "field 'tv_confirm'"), R.id.tv_confirm, "field 'tv_confirm'");
    target.tv_cancel = finder.castView(finder.findRequiredView(source, R.id.tv_cancel, "field 'tv_cancel'"), R.id.tv_cancel, "field 'tv_cancel'");
    target.tv_clear_filtrate = finder.castView(finder.findRequiredView(source, R.id.tv_clear_filtrate, "field 'tv_clear_filtrate'"), R.id.tv_clear_filtrate, "field 'tv_clear_filtrate'");
  }

  /**
   * Clearing the fields does not touch the popup views themselves or the listeners the activity
   * attached to them.
   */
  @Override public void reset(T target) {
    target.tv_all = null;
    target.tv_resolved = null;
    target.tv_unsolved = null;
    target.gv_subject_filtration = null;
    target.tv_confirm = null;
    target.tv_cancel = null;
    target.tv_clear_filtrate = null;
  }
}
