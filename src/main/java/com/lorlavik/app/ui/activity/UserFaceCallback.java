package com.lorlavik.app.ui.activity;

import com.lorlavik.app.R;
import com.lorlavik.app.util.CropCircleTransform;
import com.squareup.picasso.Picasso;

/**
 * a() does nothing. b() loads userInfo's face into ivFace again, using the online drawable and a
 * CropCircleTransform.
 */
class UserFaceCallback implements com.squareup.picasso.m {

    final ActivityUserCenter activity;

    UserFaceCallback(ActivityUserCenter activity) {
        this.activity = activity;
    }

    @Override
    public void a() {

    }

    @Override
    public void b() {
        Picasso.a(activity.getApplicationContext()).a(activity.userInfo.getUserFace()).a(R.drawable.online)
                .a().a(activity.userInfo.getUserFace()).c()
                .a(new CropCircleTransform()).a(activity.ivFace);
    }
}
