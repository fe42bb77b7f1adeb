package com.lorlavik.app.ui.fragment.studenthome;

import com.lorlavik.app.R;
import com.lorlavik.app.util.CropCircleTransform;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

/**
 * Picasso callback for the menu face. a() does nothing; b() loads imageUrl into ivMenuFace with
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
    public void a() {

    }

    @Override
    public void b() {
        if (menu.isAdded()) {// only while still attached to a context
            Picasso.with(menu.getActivity()).load(imageUrl)
                    .a(R.drawable.online).a().c().a(new CropCircleTransform()).into(menu.ivMenuFace);
        }
    }
}
