/*
 * Binds OptionAdapter.ViewHolder to its option row. inject finds the two required text views by id
 * in source and casts them into tvOptionEnum and tvOptionContent. reset nulls both fields so the
 * holder holds no views.
 */
package com.lorlavik.app.ui.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.lorlavik.app.R;

@SuppressWarnings({"unchecked"})
public class OptionAdapter$ViewHolder$$ViewInjector<T extends OptionAdapter.ViewHolder> implements Injector<T>{
  @Override public void inject(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_option_enum, "field 'tvOptionEnum'");
    target.tvOptionEnum = finder.castView(view, R.id.tv_option_enum, "field 'tvOptionEnum'");
    view = finder.findRequiredView(source, R.id.tv_option_content, "field 'tvOptionContent'");
    target.tvOptionContent = finder.castView(view, R.id.tv_option_content, "field 'tvOptionContent'");
  }

  @Override public void reset(T target) {
    target.tvOptionEnum = null;
    target.tvOptionContent = null;
  }
}
