/*
 * Binds the six views of a video row holder by resource id and clears them on reset.
 * findRequiredView fails when a view is absent from the row.
 */
package com.lorlavik.app.ui.adapter;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.lorlavik.app.R;

public class YoukuVideoAdapter$ViewHolder$$ViewInjector<T extends YoukuVideoAdapter.ViewHolder>
    implements Injector<T>
{

    @Override
    public void inject(Finder finder, final T target, Object source)
    {
        // castView casts each found view to its field's type, ImageView or TextView.
        target.ivVideoPreview = finder.castView(finder.findRequiredView(source, R.id.iv_video_preview, "field 'ivVideoPreview'"), R.id.iv_video_preview, "field 'ivVideoPreview'");
        // The cover is kept as a plain View, so no cast is needed.
        target.vCover = finder.findRequiredView(source, R.id.v_cover, "field 'vCover'");
        target.ivPlay = finder.castView(finder.findRequiredView(source, R.id.iv_play, "field 'ivPlay'"), R.id.iv_play, "field 'ivPlay'");
        target.tvPlayTimes = finder.castView(finder.findRequiredView(source, R.id.tv_play_times, "field 'tvPlayTimes'"), R.id.tv_play_times, "field 'tvPlayTimes'");
        target.tvPlayDuration = finder.castView(finder.findRequiredView(source, R.id.tv_play_duration, "field 'tvPlayDuration'"), R.id.tv_play_duration, "field 'tvPlayDuration'");
        target.tvVideoTitle = finder.castView(finder.findRequiredView(source, R.id.tv_video_title, "field 'tvVideoTitle'"), R.id.tv_video_title, "field 'tvVideoTitle'");
    }

    @Override
    public void reset(T target)
    {
        // Reset drops all six references, leaving the holder without any of the row's views.
        target.ivVideoPreview = null;
        target.vCover = null;
        target.ivPlay = null;
        target.tvPlayTimes = null;
        target.tvPlayDuration = null;
        target.tvVideoTitle = null;
    }
}
