package com.lorlavik.app.ui.activity;

import com.lorlavik.app.R;
import com.lorlavik.app.util.CropCircleTransform;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

/**
 * Picasso callback for ActivityBaseHeader. onError() loads the post author's avatar into ivPicture,
 * and onSuccess() does nothing.
 */
class AvatarLoadCallback implements Callback {
    final ActivityBaseHeader header;

    AvatarLoadCallback(ActivityBaseHeader header) {
        this.header = header;
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void onError() {
        // Reload the avatar with a placeholder and a circular crop
        Picasso.with(this.header.getApplicationContext()).load(this.header.post.getUserInfo().getAvatar()).placeholder(R.drawable.online).fit().centerCrop().transform(new CropCircleTransform()).into(this.header.viewHolder.ivPicture);
    }
}
