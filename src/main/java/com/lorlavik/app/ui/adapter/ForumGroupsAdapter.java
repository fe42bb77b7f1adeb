/*
 * Lists forum groups by name and marks at most one selected row, chosen by setSelectedPosition.
 * The default -1 matches no row, so nothing is marked until a position is set.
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
import com.lorlavik.app.common.beans.jsonreceive.IdNamePair;

import java.util.List;

public class ForumGroupsAdapter extends BaseAdapter {
    private Context context;
    private List<IdNamePair> groups;
    private int selectedPosition=-1;

    public ForumGroupsAdapter(Context context) {

        this.context = context;
    }

    public IdNamePair getGroup(int position) {
        // Throws when no groups are set or the position is out of range; getCount returns 0 while
        // groups is null.
        return groups.get(position);
    }

    public void setGroups(List<IdNamePair> groups) {
        this.groups = groups;
    }

    public void setSelectedPosition(int selectedPosition) {
        // Only stores the index; the marker moves only when rows are bound again, e.g. after
        // notifyDataSetChanged.
        this.selectedPosition = selectedPosition;
    }

    @Override
    public int getCount() {
        return groups == null ? 0 : groups.size();
    }

    @Override
    public Object getItem(int position) {
        return getGroup(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        // Recycles rows: a holder is created once per new view and fetched from its tag
        // afterwards.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_forum_group, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.tv_group_name.setText(getGroup(position).getName());
        // Only the row at selectedPosition shows the marker; every other row hides it.
        if(position == selectedPosition)
            viewHolder.tv_group_selected.setVisibility(View.VISIBLE);
        else
            viewHolder.tv_group_selected.setVisibility(View.GONE);
        return convertView;
    }

    class ViewHolder {
        @InjectView(R.id.tv_group_name)
        TextView tv_group_name;
        @InjectView(R.id.tv_group_selected)
        TextView tv_group_selected;
        public ViewHolder(View convertView){
            ButterKnife.inject(this, convertView);
        }
    }

}
