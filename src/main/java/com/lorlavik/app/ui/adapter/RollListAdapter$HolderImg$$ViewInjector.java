/*
 * Binds a class-photo item's preview image and its check frame to HolderImg, and drops both
 * references on reset.
 */
package com.lorlavik.app.ui.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.lorlavik.app.R;

@SuppressWarnings({"unchecked"})
public class RollListAdapter$HolderImg$$ViewInjector<T extends RollListAdapter.HolderImg> implements Injector<T>{
  // Every field is required; an id missing from item_class_photo throws with the field named in the
  // message.
  @Override public void inject(final Finder finder, final T target, Object source) {
    View view;
    // The quoted field name is what an error for a missing id reports; here it matches the id
    // name.
    view = finder.findRequiredView(source, R.id.img_preview, "field 'img_preview'");
    target.img_preview = finder.castView(view, R.id.img_preview, "field 'img_preview'");
    view = finder.findRequiredView(source, R.id.fl_check, "field 'fl_check'");
    target.fl_check = finder.castView(view, R.id.fl_check, "field 'fl_check'");
  }

  // Nulling both fields leaves the holder with no references to the item's views.
  @Override public void reset(T target) {
    target.img_preview = null;
    target.fl_check = null;
  }
}
