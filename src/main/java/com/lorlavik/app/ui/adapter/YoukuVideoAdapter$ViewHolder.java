package com.lorlavik.app.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.lorlavik.app.R;

/**
 * Holds the views of one video row. ButterKnife must fill them in the constructor before getView
 * reads any of them.
 */
class YoukuVideoAdapter$ViewHolder
{
    final YoukuVideoAdapter adapter;

    @InjectView(R.id.iv_play)
    ImageView ivPlay;

    @InjectView(R.id.iv_video_preview)
    ImageView ivVideoPreview;

    @InjectView(R.id.tv_play_duration)
    TextView tvPlayDuration;

    @InjectView(R.id.tv_play_times)
    TextView tvPlayTimes;

    @InjectView(R.id.tv_video_title)
    TextView tvVideoTitle;

    @InjectView(R.id.v_cover)
    View vCover;

    YoukuVideoAdapter$ViewHolder(YoukuVideoAdapter adapter, View view)
    {
        this.adapter = adapter;
        ButterKnife.inject(this, view);
    }
}
