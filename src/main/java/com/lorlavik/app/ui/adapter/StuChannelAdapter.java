/*
 * List adapter for forum channels that shows each forum's name and highlights the forum whose id
 * matches selectedForumId. Rows are recycled through a holder kept in the view's tag.
 * setSelectedForumId redraws at once, while setForumInfos only replaces the list.
 */
package com.lorlavik.app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.lorlavik.app.R;
import com.lorlavik.app.common.beans.jsonreceive.ForumInfo;

import java.util.List;

public class StuChannelAdapter extends BaseAdapter
{
    private Context context;
    private List<ForumInfo> forumInfos;
    private LayoutInflater inflater;
    /**
     * This starts at 0, so until a selection is set, a forum with id 0 is shown as selected.
     */
    private int selectedForumId;

    public StuChannelAdapter(Context context)
    {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    public void setSelectedForumId(int selectedForumId)
    {
        this.selectedForumId = selectedForumId;
        // Redrawing re-runs getView, so the highlight moves to the new forum.
        notifyDataSetChanged();
    }

    public void setForumInfos(List<ForumInfo> forumInfos)
    {
        // No redraw happens here; the caller must notify after setting a new list.
        this.forumInfos = forumInfos;
    }

    @Override
    public int getCount()
    {
        return this.forumInfos == null ? 0 : this.forumInfos.size();
    }

    public ForumInfo getForumInfo(int position)
    {
        return this.forumInfos.get(position);
    }

    @Override
    public Object getItem(int position)
    {
        return getForumInfo(position);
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
            convertView = this.inflater.inflate(R.layout.item_stu_channel, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        else
        {
            // A recycled row already carries the holder placed in its tag by the first branch.
            holder = (ViewHolder) convertView.getTag();
        }
        ForumInfo forumInfo = this.forumInfos.get(position);
        holder.tvStuChannel.setText(forumInfo.getForumName());
        // Both branches set the text and background colours, so a recycled row never keeps the
        // previous row's highlight.
        if (this.selectedForumId == forumInfo.getForumId())
        {
            holder.tvStuChannel.setTextColor(this.context.getResources().getColor(R.color.green));
            holder.tvStuChannel.setBackgroundColor(this.context.getResources().getColor(R.color.btn_enabled));
        }
        else
        {
            holder.tvStuChannel.setTextColor(this.context.getResources().getColor(R.color.help_txt_color));
            holder.tvStuChannel.setBackgroundColor(this.context.getResources().getColor(R.color.white));
        }
        return convertView;
    }

    static class ViewHolder
    {

        @InjectView(R.id.tv_stu_channel)
        TextView tvStuChannel;

        ViewHolder(View view)
        {
            ButterKnife.inject(this, view);
        }
    }
}
