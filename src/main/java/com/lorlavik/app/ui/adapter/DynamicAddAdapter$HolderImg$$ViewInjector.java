/*
 * Binds the delete icon, preview image and translucent overlay of a dynamic image item to a
 * DynamicAddAdapter.HolderImg; reset nulls all three.
 */
package com.lorlavik.app.ui.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.lorlavik.app.R;

@SuppressWarnings({"unchecked"})
public class DynamicAddAdapter$HolderImg$$ViewInjector<T extends DynamicAddAdapter.HolderImg> implements Injector<T>{
  // Every field is required; an id missing from item_dynamic_img throws with the field named in the
  // message.
  @Override public void inject(final Finder finder, final T target, Object source) {
    View view;
    // Each step finds a view by id and casts it to the field's type, and the single view variable
    // is reused for all three.
    view = finder.findRequiredView(source, R.id.img_delete, "field 'img_delete'");
    target.img_delete = finder.castView(view, R.id.img_delete, "field 'img_delete'");
    view = finder.findRequiredView(source, R.id.img_preview, "field 'img_preview'");
    target.img_preview = finder.castView(view, R.id.img_preview, "field 'img_preview'");
    view = finder.findRequiredView(source, R.id.translucence_view, "field 'translucence_view'");
    target.translucence_view = finder.castView(view, R.id.translucence_view, "field 'translucence_view'");
  }

  @Override public void reset(T target) {
    // Nulling the fields lets the views be released while the holder lives on.
    target.img_delete = null;
    target.img_preview = null;
    target.translucence_view = null;
  }
}
