package com.lorlavik.app.ui.adapter;

import com.lorlavik.app.R;
import com.lorlavik.app.common.beans.jsonreceive.Post;
import com.lorlavik.app.util.CropCircleTransform;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

/**
 * Picasso callback for a comment row of CommentsByRootAdapter.
 */
class CommentAvatarCallback
    implements Callback
{
    final CommentsByRootAdapter adapter;
    final CommentsByRootAdapter$ViewHolder holder;
    final Post post;

    CommentAvatarCallback(CommentsByRootAdapter adapter, Post post, CommentsByRootAdapter$ViewHolder holder)
    {
        this.adapter = adapter;
        this.post = post;
        this.holder = holder;
    }

    @Override
    public void a()
    {
    }

    @Override
    public void b()
    {
        // Builds a new image request from the poster's avatar into holder.ivPicture. getUserInfo()
        // must not be null here.
        Picasso.a(this.adapter.context).a(this.post.getUserInfo().getAvatar()).a(R.drawable.online).a().c().a(new CropCircleTransform()).a(this.holder.ivPicture);
    }
}
