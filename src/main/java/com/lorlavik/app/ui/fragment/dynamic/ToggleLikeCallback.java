/*
 * Request callback for toggling the like on one post. onSuccess stores the requested liked state
 * in the adapter, while onEnd stores the opposite state and sends handler message 5.
 */
package com.lorlavik.app.ui.fragment.dynamic;

import com.lorlavik.app.common.net.ApiLoadListener;
import com.lorlavik.app.ui.base.BaseActivity;

class ToggleLikeCallback extends ApiLoadListener {
    final FragmentDynamic fragment;
    final boolean liked;
    final long postId;

    ToggleLikeCallback(FragmentDynamic fragmentDynamic, BaseActivity baseActivity, boolean showProgress, String tag, long postId, boolean liked) {
        super(baseActivity, showProgress, tag);
        this.fragment = fragmentDynamic;
        this.postId = postId;
        this.liked = liked;
    }

    @Override
    public void onEnd() {
        super.onEnd();
        // Negates the requested state: a request with liked=true leaves the post marked unliked,
        // and the reverse holds for liked=false.
        this.fragment.adapter.updateLiked(this.postId, !this.liked);
        this.fragment.handler.sendEmptyMessage(5);
    }

    @Override
    protected void onSuccess(String response) {
        this.fragment.adapter.updateLiked(this.postId, this.liked);
    }
}
