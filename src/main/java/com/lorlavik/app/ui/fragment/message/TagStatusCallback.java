/*
 * Response handler for the status request posted by updateMessageStatus under that request's tag.
 * The list has already been changed locally before this callback is created.
 */
package com.lorlavik.app.ui.fragment.message;

import com.lorlavik.app.common.net.ApiLoadListener;
import com.lorlavik.app.ui.base.BaseActivity;

class TagStatusCallback extends ApiLoadListener {
    final FragmentMessage fragment;

    TagStatusCallback(FragmentMessage fragment, BaseActivity activity, boolean showDialog, String tag) {
        super(activity, showDialog, tag);
        this.fragment = fragment;
    }

    @Override
    protected void onSuccess(String content) {

    }
}
