/*
 * Reports a play-button click on a video row as its position and video id, and does nothing if the
 * adapter has no play listener.
 */
package com.lorlavik.app.ui.adapter;

import android.view.View;

import com.lorlavik.app.common.beans.jsonreceive.YouKuVideosResultModel;

class YoukuPlayClickListener
    implements View.OnClickListener
{
    final YoukuVideoAdapter adapter;
    final YouKuVideosResultModel.YouKuVideosBean bean;
    final int position;

    YoukuPlayClickListener(YoukuVideoAdapter adapter, int position, YouKuVideosResultModel.YouKuVideosBean bean)
    {
        this.adapter = adapter;
        this.position = position;
        this.bean = bean;
    }

    @Override
    public void onClick(View view)
    {
        // The listener is looked up at click time, so setting it after binding still takes effect.
        if (this.adapter.playListener != null)
            this.adapter.playListener.onVideoPlay(this.position, this.bean.getId());
    }
}
