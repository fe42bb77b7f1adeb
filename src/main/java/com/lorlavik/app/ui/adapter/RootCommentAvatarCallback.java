/*
 * Picasso callback for a root comment row's avatar. Success does nothing, and failure starts a
 * second load of the poster's avatar URL into the same view, with a placeholder and a circular
 * crop.
 */
package com.lorlavik.app.ui.adapter;

import com.lorlavik.app.R;
import com.lorlavik.app.common.beans.jsonreceive.Post;
import com.lorlavik.app.util.CropCircleTransform;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

class RootCommentAvatarCallback
    implements Callback
{
    final RootCommentsAdapter adapter;
    final RootCommentsAdapter.ViewHolder holder;
    final Post post;

    RootCommentAvatarCallback(RootCommentsAdapter adapter, Post post, RootCommentsAdapter.ViewHolder holder)
    {
        this.adapter = adapter;
        this.post = post;
        this.holder = holder;
    }

    @Override
    public void onSuccess()
    {
    }

    @Override
    public void onError()
    {
        // The retry passes no callback, so a second failure does not trigger another retry.
        Picasso.with(this.adapter.context).load(this.post.getUserInfo().getAvatar()).placeholder(R.drawable.online).fit().centerCrop().transform(new CropCircleTransform()).into(this.holder.ivPicture);
    }
}
