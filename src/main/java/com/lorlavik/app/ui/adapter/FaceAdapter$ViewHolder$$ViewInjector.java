/*
 * Binds the single face image view of an expression grid item to FaceAdapter.ViewHolder.img_face;
 * reset clears that reference.
 */
package com.lorlavik.app.ui.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.lorlavik.app.R;

@SuppressWarnings({"unchecked"})
public class FaceAdapter$ViewHolder$$ViewInjector<T extends FaceAdapter.ViewHolder> implements Injector<T>{
  // Every field is required; an id missing from item_class_face throws with the field named in the
  // message.
  @Override public void inject(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_face, "field 'img_face'");
    // castView throws, naming img_face, if the view found under that id has another type.
    target.img_face = finder.castView(view, R.id.img_face, "field 'img_face'");
  }

  @Override public void reset(T target) {
    target.img_face = null;
  }
}
