package com.lorlavik.app.ui.fragment.studenthome;

import com.lorlavik.app.R;
import com.lorlavik.app.util.CropCircleTransform;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

/**
 * Picasso callback for the profile face. onSuccess() does nothing; onError() retries with the full face url
 * instead of the thumbnail, only while the fragment is added.
 */
class SelfFaceLoadCallback implements Callback {
    final FragmentSelf self;

    SelfFaceLoadCallback(FragmentSelf fragment) {
        self = fragment;
    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void onError() {
        if (self.isAdded()) {
            Picasso.with(self.getActivity()).load(self.userInfo.getUserFace())
                    .placeholder(R.drawable.online).fit().tag(self.userInfo.getUserFace()).centerCrop().transform(new CropCircleTransform()).into(self.ivFace);
        }
    }
}
