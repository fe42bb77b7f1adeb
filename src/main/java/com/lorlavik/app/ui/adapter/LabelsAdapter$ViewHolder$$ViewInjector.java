/*
 * Binds LabelsAdapter.ViewHolder to its cell view. inject finds the required label text view by id
 * in source and casts it into tvLabel, and reset nulls that field.
 */
package com.lorlavik.app.ui.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.lorlavik.app.R;

@SuppressWarnings({"unchecked"})
public class LabelsAdapter$ViewHolder$$ViewInjector<T extends LabelsAdapter.ViewHolder> implements Injector<T>{
  @Override public void inject(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_label, "field 'tvLabel'");
    target.tvLabel = finder.castView(view, R.id.tv_label, "field 'tvLabel'");
  }

  @Override public void reset(T target) {
    target.tvLabel = null;
  }
}
