/*
 * Picasso callback for a row's avatar load. On error it loads the post author's avatar into the
 * holder's picture view with a placeholder drawable, fitted, center-cropped and cut to a circle;
 * on success it does nothing.
 */
package com.lorlavik.app.ui.fragment.dynamic;

import com.lorlavik.app.R;
import com.lorlavik.app.common.beans.jsonreceive.Post;
import com.lorlavik.app.util.CropCircleTransform;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

class AvatarLoadCallback implements Callback {
  final DynamicAdapter adapter;
  final Post post;
  final ViewHolder holder;

  AvatarLoadCallback(DynamicAdapter adapter, Post post, ViewHolder holder) {
    this.adapter = adapter;
    this.post = post;
    this.holder = holder;
  }

  @Override
  public void onError() {
    Picasso.with(adapter.context)
      .load(post.getUserInfo().getAvatar())
      .placeholder(R.drawable.online)
      .fit()
      .centerCrop()
      .transform(new CropCircleTransform())
      .into(holder.iv_picture);
  }

  @Override
  public void onSuccess() {}
}
