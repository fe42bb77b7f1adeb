/*
 * List adapter for video rows. Each row shows a thumbnail loaded with Picasso, a cover of the same
 * size, the play count, duration and title, and a play button. Rows are recycled through a holder
 * in the view tag. Every bind installs a new YoukuPlayClickListener that reports the row's
 * position and video id to the listener from setPlayListener.
 */
package com.lorlavik.app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.lorlavik.app.R;
import com.lorlavik.app.common.beans.jsonreceive.YouKuVideosResultModel;
import com.squareup.picasso.Picasso;

import java.util.List;

public class YoukuVideoAdapter extends BaseAdapter
{
    private List<YouKuVideosResultModel.YouKuVideosBean> beans;
    private Context context;
    OnVideoPlayListener playListener;
    /**
     * Width of the thumbnail and cover; getView derives their height from it.
     */
    private int thumbWidth;

    public YoukuVideoAdapter(Context context, List<YouKuVideosResultModel.YouKuVideosBean> beans, int thumbWidth)
    {
        this.context = context;
        // The given list is used as-is, so later changes to it show up after a redraw.
        this.beans = beans;
        this.thumbWidth = thumbWidth;
    }

    @Override
    public int getCount()
    {
        return this.beans == null ? 0 : this.beans.size();
    }

    public YouKuVideosResultModel.YouKuVideosBean getBean(int position)
    {
        return this.beans.get(position);
    }

    @Override
    public Object getItem(int position)
    {
        return getBean(position);
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        ViewHolder holder;
        if (convertView == null)
        {
            convertView = LayoutInflater.from(this.context).inflate(R.layout.item_youku_video, parent, false);
            holder = new ViewHolder(this, convertView);
            convertView.setTag(holder);
        }
        else
        {
            holder = (ViewHolder) convertView.getTag();
        }
        YouKuVideosResultModel.YouKuVideosBean bean = getBean(position);
        // The height is width × 170 / 330, multiplied first and then truncated: a width of 330
        // gives 170, and 300 gives 51000 / 330 = 154.
        Picasso.with(this.context).load(bean.getThumbnail()).resize(this.thumbWidth, 170 * this.thumbWidth / 330).into(holder.ivVideoPreview);
        // The cover gets the same computed size as the preview, so it lies exactly over it.
        holder.vCover.setLayoutParams(new FrameLayout.LayoutParams(this.thumbWidth, 170 * this.thumbWidth / 330));
        holder.tvPlayTimes.setText(this.context.getString(R.string.play_times, bean.getView_Count()));
        holder.tvPlayDuration.setText(bean.getSeconds());
        holder.tvVideoTitle.setText(bean.getTitle());
        // A new listener per bind replaces the one from the row's earlier position, so a recycled
        // row reports its current position.
        holder.ivPlay.setOnClickListener(new YoukuPlayClickListener(this, position, bean));
        return convertView;
    }

    public void setPlayListener(OnVideoPlayListener playListener)
    {
        this.playListener = playListener;
    }

    static class ViewHolder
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

        ViewHolder(YoukuVideoAdapter adapter, View view)
        {
            this.adapter = adapter;
            ButterKnife.inject(this, view);
        }
    }
}
