/*
 * Binds FragmentMessage's views from its layout in ButterKnife's injector form. inject looks up
 * each id as a required view, casts it into the matching field and attaches debounced click
 * listeners to tv_all, tv_read and tv_delete. reset nulls the five fields again. If an id is
 * missing, findRequiredView throws, and the quoted text names the field in its message.
 */
package com.lorlavik.app.ui.fragment.message;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.lorlavik.app.R;

public class FragmentMessage$$ViewInjector<T extends FragmentMessage> implements Injector<T> {
  @Override public void inject(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_msg, "field 'listView'");
    target.listView = finder.castView(view, R.id.lv_msg, "field 'listView'");
    view = finder.findRequiredView(source, R.id.ll_control, "field 'll_control'");
    target.ll_control = finder.castView(view, R.id.ll_control, "field 'll_control'");
    view = finder.findRequiredView(source, R.id.tv_all, "field 'tv_all' and method 'clickAll'");
    target.tv_all = finder.castView(view, R.id.tv_all, "field 'tv_all'");
    // Each listener keeps the target fragment, so a tap calls that fragment's clickAll, clickRead
    // or clickDelete.
    view.setOnClickListener(new ClickAllListener(this, target));
    view = finder.findRequiredView(source, R.id.tv_read, "field 'tv_read' and method 'clickRead'");
    target.tv_read = finder.castView(view, R.id.tv_read, "field 'tv_read'");
    view.setOnClickListener(new ClickReadListener(this, target));
    view = finder.findRequiredView(source, R.id.tv_delete, "field 'tv_delete' and method 'clickDelete'");
    target.tv_delete = finder.castView(view, R.id.tv_delete, "field 'tv_delete'");
    view.setOnClickListener(new ClickDeleteListener(this, target));
  }

  @Override public void reset(T target) {
    target.listView = null;
    target.ll_control = null;
    target.tv_all = null;
    target.tv_read = null;
    target.tv_delete = null;
  }
}
