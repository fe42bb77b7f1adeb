/*
 * Binds a GridViewAdapter.ViewHolder to its cell view. inject finds the subject text view and the
 * selection image by id in source and casts each into its field. reset clears both fields so the
 * holder no longer points at views.
 */
package com.lorlavik.app.ui.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.lorlavik.app.R;

@SuppressWarnings({"unchecked"})
public class GridViewAdapter$ViewHolder$$ViewInjector<T extends GridViewAdapter.ViewHolder> implements Injector<T>{
  @Override public void inject(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_subjcet, "field 'tvSubjcet'");
    target.tvSubjcet = finder.castView(view, R.id.tv_subjcet, "field 'tvSubjcet'");
    view = finder.findRequiredView(source, R.id.iv_select_subject, "field 'ivSelectSubject'");
    target.ivSelectSubject = finder.castView(view, R.id.iv_select_subject, "field 'ivSelectSubject'");
  }

  @Override public void reset(T target) {
    target.tvSubjcet = null;
    target.ivSelectSubject = null;
  }
}
