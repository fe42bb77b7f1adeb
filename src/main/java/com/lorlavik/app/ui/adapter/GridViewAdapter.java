/*
 * Shows a grid of subject forums, one cell per SubForum. A cell whose forum id appears in
 * selectedIds is drawn filled with that position's subject color, with white text and a visible
 * mark image. Every other cell gets an outlined selector background, text in its position's color
 * and a hidden mark. Cells are recycled through a ViewHolder kept in the view tag. The constructor
 * stores the caller's forum list and selected-id list as given, so later changes to them appear on
 * the next redraw.
 */
package com.lorlavik.app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.lorlavik.app.R;
import com.lorlavik.app.common.beans.jsonreceive.SubForum;

import java.util.ArrayList;
import java.util.List;

public class GridViewAdapter extends BaseAdapter {

    private Context context;
    private List<SubForum> subForums;
    private ArrayList<Integer> selectedIds;
    /**
     * There is one color per grid position, nine in all. getView indexes this array by position,
     * so a cell's color follows its place in the grid and not its forum. Indexing assumes position
     * is below nine, the array length.
     */
    private int[] subjectColors = {R.color.sub_china_color, R.color.sub_math_color, R.color.sub_english_color,
            R.color.sub_physics_color, R.color.sub_chemistry_color, R.color.sub_biology_color,
            R.color.sub_political_color, R.color.sub_history_color, R.color.sub_geography_color};

    public GridViewAdapter(Context context, List<SubForum> subForums, ArrayList<Integer> selectedIds) {
        this.context = context;
        this.subForums = subForums;
        this.selectedIds = selectedIds;
    }

    public SubForum getSubForum(int position) {
        return subForums.get(position);
    }

    @Override
    public int getCount() {
        return subForums == null ? 0 : subForums.size();
    }

    @Override
    public Object getItem(int position) {
        return getSubForum(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context)
                    .inflate(R.layout.item_subject, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tvSubjcet.setText(getSubForum(position).getName());
        // Selection is checked by forum id, not by position. A selected forum therefore keeps its
        // filled look wherever it sits in the list.
        if (selectedIds.contains(getSubForum(position).getId())) {
            holder.tvSubjcet.setBackgroundResource(subjectColors[position]);
            holder.tvSubjcet.setTextColor(context.getResources().getColor(R.color.white));
            holder.ivSelectSubject.setVisibility(View.VISIBLE);
        } else {
            holder.tvSubjcet.setSelected(false);
            holder.tvSubjcet.setBackgroundResource(R.drawable.order_type_selector);
            holder.ivSelectSubject.setVisibility(View.GONE);
            holder.tvSubjcet.setTextColor(context.getResources().getColor(subjectColors[position]));
        }
        return convertView;
    }

    static class ViewHolder {
        @InjectView(R.id.tv_subjcet) TextView tvSubjcet;
        @InjectView(R.id.iv_select_subject) ImageView ivSelectSubject;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
