/*
 * Binds InteractionImgAdapter.HolderImg to its cell view. inject looks up the required preview
 * image by id in source and casts it into img_preview, and reset sets that field back to null.
 */
package com.lorlavik.app.ui.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.lorlavik.app.R;

@SuppressWarnings({"unchecked"})
public class InteractionImgAdapter$HolderImg$$ViewInjector<T extends InteractionImgAdapter.HolderImg> implements Injector<T>{
  @Override public void inject(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_preview, "field 'img_preview'");
    target.img_preview = finder.castView(view, R.id.img_preview, "field 'img_preview'");
  }

  @Override public void reset(T target) {
    target.img_preview = null;
  }
}
