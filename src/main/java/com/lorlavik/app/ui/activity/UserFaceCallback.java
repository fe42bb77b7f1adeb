package com.lorlavik.app.ui.activity;

import com.lorlavik.app.R;
import com.lorlavik.app.util.CropCircleTransform;
import com.squareup.picasso.Picasso;

/**
 * onSuccess() does nothing. onError() loads userInfo's face into ivFace again, using the online drawable and a
 * CropCircleTransform.
 */
class UserFaceCallback implements com.squareup.picasso.Callback {

    final ActivityUserCenter activity;

    UserFaceCallback(ActivityUserCenter activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void onError() {
        Picasso.with(activity.getApplicationContext()).load(activity.userInfo.getUserFace()).placeholder(R.drawable.online)
                .fit().tag(activity.userInfo.getUserFace()).centerCrop()
                .transform(new CropCircleTransform()).into(activity.ivFace);
    }
}
