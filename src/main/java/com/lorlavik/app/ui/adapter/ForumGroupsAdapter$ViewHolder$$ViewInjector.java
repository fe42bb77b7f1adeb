/*
 * Binds the two text views of a forum-group row to their ViewHolder fields through ButterKnife's
 * Finder, and clears both references again on reset.
 */
package com.lorlavik.app.ui.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.lorlavik.app.R;

@SuppressWarnings({"unchecked"})
public class ForumGroupsAdapter$ViewHolder$$ViewInjector<T extends ForumGroupsAdapter.ViewHolder> implements Injector<T>{
  // Every field is required; an id missing from item_forum_group throws with the field named in the
  // message.
  @Override public void inject(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent, so castView only ever gets a found view,
    // which it casts to the field's declared type.
    view = finder.findRequiredView(source, R.id.tv_group_name, "field 'tv_group_name'");
    target.tv_group_name = finder.castView(view, R.id.tv_group_name, "field 'tv_group_name'");
    view = finder.findRequiredView(source, R.id.tv_group_selected, "field 'tv_group_selected'");
    target.tv_group_selected = finder.castView(view, R.id.tv_group_selected, "field 'tv_group_selected'");
  }

  @Override public void reset(T target) {
    target.tv_group_name = null;
    target.tv_group_selected = null;
  }
}
