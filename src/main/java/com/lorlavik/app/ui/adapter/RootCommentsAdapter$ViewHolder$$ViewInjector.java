/*
 * Binds a root-comment row's container, avatar, name, time, channel, adopted mark and comment text
 * to the ViewHolder's camel-case fields, and nulls all of them on reset.
 */
package com.lorlavik.app.ui.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.lorlavik.app.R;

@SuppressWarnings({"unchecked"})
public class RootCommentsAdapter$ViewHolder$$ViewInjector<T extends RootCommentsAdapter.ViewHolder> implements Injector<T>{
  // Every field is required; an id missing from item_root_comment throws with the field named in the
  // message.
  @Override public void inject(final Finder finder, final T target, Object source) {
    View view;
    // Ids keep their snake_case layout names while the fields are camelCase, so each message
    // quotes the field, for example 'llRootComment' for ll_root_comment; that field name is what
    // an error for a missing id shows.
    view = finder.findRequiredView(source, R.id.ll_root_comment, "field 'llRootComment'");
    target.llRootComment = finder.castView(view, R.id.ll_root_comment, "field 'llRootComment'");
    view = finder.findRequiredView(source, R.id.iv_picture, "field 'ivPicture'");
    target.ivPicture = finder.castView(view, R.id.iv_picture, "field 'ivPicture'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_f_channel, "field 'tvFChannel'");
    target.tvFChannel = finder.castView(view, R.id.tv_f_channel, "field 'tvFChannel'");
    view = finder.findRequiredView(source, R.id.tv_adopted, "field 'tvAdopted'");
    target.tvAdopted = finder.castView(view, R.id.tv_adopted, "field 'tvAdopted'");
    // The comment text is bound last: an exception on any earlier id leaves it and the later
    // fields unset, while the earlier fields already hold views.
    view = finder.findRequiredView(source, R.id.tv_comment, "field 'tvComment'");
    target.tvComment = finder.castView(view, R.id.tv_comment, "field 'tvComment'");
  }

  @Override public void reset(T target) {
    target.llRootComment = null;
    target.ivPicture = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvFChannel = null;
    target.tvAdopted = null;
    target.tvComment = null;
  }
}
