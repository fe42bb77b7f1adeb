/*
 * Request callback for starring one post, built the same way as ToggleLikeCallback. onSuccess
 * stores the requested state in the adapter and broadcasts a count change. onEnd stores the
 * opposite state and sends handler message 5 to the fragment's handler.
 */
package com.lorlavik.app.ui.fragment.dynamic;

import com.lorlavik.app.common.net.ApiLoadListener;
import com.lorlavik.app.event.common.CountChangeEvent;
import com.lorlavik.app.ui.base.BaseActivity;

import de.greenrobot.event.EventBus;

class ToggleStarCallback extends ApiLoadListener {
    final FragmentDynamic fragment;
    final long postId;
    final boolean starred;

    ToggleStarCallback(FragmentDynamic fragmentDynamic, BaseActivity baseActivity, boolean showProgress, String tag, long postId, boolean starred) {
        super(baseActivity, showProgress, tag);
        this.fragment = fragmentDynamic;
        this.postId = postId;
        this.starred = starred;
    }

    @Override
    public void onEnd() {
        super.onEnd();
        // For example, a request with starred=true leaves the post marked as not collected.
        this.fragment.adapter.updateCollected(this.postId, !this.starred);
        this.fragment.handler.sendEmptyMessage(5);
    }

    /**
     * The adapter keeps starred, and a CountChangeEvent with starred and the post id cast to int
     * is passed to EventBus.getDefault().post.
     */
    @Override
    protected void onSuccess(String response) {
        this.fragment.adapter.updateCollected(this.postId, this.starred);
        EventBus.getDefault().post(new CountChangeEvent(1, this.starred, (int) this.postId));
    }
}
