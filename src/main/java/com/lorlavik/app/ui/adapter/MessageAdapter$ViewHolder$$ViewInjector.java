/*
 * Binds MessageAdapter.ViewHolder to an inflated message row. inject looks up eleven required
 * views by id in source and casts each into the matching holder field. Each lookup carries a field
 * description that ButterKnife puts in its error if the view is missing. The swipe id becomes the
 * SwipeLayout, and the remaining ids fill the text, image and plain view fields. reset sets every
 * one of those fields back to null.
 */
package com.lorlavik.app.ui.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.lorlavik.app.R;

@SuppressWarnings({"unchecked"})
public class MessageAdapter$ViewHolder$$ViewInjector<T extends MessageAdapter.ViewHolder> implements Injector<T>{
  @Override public void inject(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_selected, "field 'tv_selected'");
    target.tv_selected = finder.castView(view, R.id.tv_selected, "field 'tv_selected'");
    view = finder.findRequiredView(source, R.id.tv_username, "field 'tv_username'");
    target.tv_username = finder.castView(view, R.id.tv_username, "field 'tv_username'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
    target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tv_content'");
    target.tv_content = finder.castView(view, R.id.tv_content, "field 'tv_content'");
    view = finder.findRequiredView(source, R.id.swipe, "field 'swipeLayout'");
    target.swipeLayout = finder.castView(view, R.id.swipe, "field 'swipeLayout'");
    view = finder.findRequiredView(source, R.id.tv_newicon, "field 'tv_newicon'");
    target.tv_newicon = finder.castView(view, R.id.tv_newicon, "field 'tv_newicon'");
    view = finder.findRequiredView(source, R.id.tv_arrow, "field 'tv_arrow'");
    target.tv_arrow = finder.castView(view, R.id.tv_arrow, "field 'tv_arrow'");
    view = finder.findRequiredView(source, R.id.tv_msg_top, "field 'tv_msg_top'");
    target.tv_msg_top = finder.castView(view, R.id.tv_msg_top, "field 'tv_msg_top'");
    view = finder.findRequiredView(source, R.id.tv_msg_delete, "field 'tv_msg_delete'");
    target.tv_msg_delete = finder.castView(view, R.id.tv_msg_delete, "field 'tv_msg_delete'");
    view = finder.findRequiredView(source, R.id.v_r, "field 'v_r'");
    // v_r is declared as a plain View, so the found view is assigned as is, with no cast.
    target.v_r = view;
    view = finder.findRequiredView(source, R.id.iv_msg_type, "field 'iv_msg_type'");
    target.iv_msg_type = finder.castView(view, R.id.iv_msg_type, "field 'iv_msg_type'");
  }

  @Override public void reset(T target) {
    // Nulling every field lets the holder drop its references to the row's views.
    target.tv_selected = null;
    target.tv_username = null;
    target.tv_time = null;
    target.tv_content = null;
    target.swipeLayout = null;
    target.tv_newicon = null;
    target.tv_arrow = null;
    target.tv_msg_top = null;
    target.tv_msg_delete = null;
    target.v_r = null;
    target.iv_msg_type = null;
  }
}
