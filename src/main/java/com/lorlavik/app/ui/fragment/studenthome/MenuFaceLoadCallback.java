package com.lorlavik.app.ui.fragment.studenthome;

import com.lorlavik.app.R;
import com.lorlavik.app.util.CropCircleTransform;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

/**
 * Picasso callback for the menu face. onSuccess() does nothing; onError() loads imageUrl into ivMenuFace with
 * the online placeholder.
 */
class MenuFaceLoadCallback implements Callback {
    final FragmentLeftMenu menu;
    final String imageUrl;

    MenuFaceLoadCallback(FragmentLeftMenu fragmentLeftMenu, String face) {
        menu = fragmentLeftMenu;
        imageUrl = face;
    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void onError() {
        if (menu.isAdded()) {// only while still attached to a context
            Picasso.with(menu.getActivity()).load(imageUrl)
                    .placeholder(R.drawable.online).fit().centerCrop().transform(new CropCircleTransform()).into(menu.ivMenuFace);
        }
    }
}
