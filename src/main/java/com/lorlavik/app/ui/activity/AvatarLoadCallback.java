package com.lorlavik.app.ui.activity;

import com.lorlavik.app.R;
import com.lorlavik.app.util.CropCircleTransform;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

/**
 * Picasso callback for ActivityBaseHeader. b() loads the post author's avatar into ivPicture, and
 * a() does nothing.
 */
class AvatarLoadCallback implements Callback {
    final ActivityBaseHeader header;

    AvatarLoadCallback(ActivityBaseHeader header) {
        this.header = header;
    }

    @Override
    public void a() {
    }

    @Override
    public void b() {
        // Reload the avatar with a placeholder and a circular crop
        Picasso.a(this.header.getApplicationContext()).a(this.header.post.getUserInfo().getAvatar()).a(R.drawable.online).a().c().a(new CropCircleTransform()).a(this.header.viewHolder.ivPicture);
    }
}
