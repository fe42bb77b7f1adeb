/*
 * Adapter that turns a list of CardItem into rows built from the item_channel_card layout. Each
 * new row gets a ViewHolder cached in the view's tag, so recycled rows skip view lookups. getView
 * colors the selected row, formats the four counts through two shared format strings, and shows
 * the group name only when it is not blank. setSelectedPosition triggers a redraw. setItems only
 * swaps the list reference and relies on a later notifyDataSetChanged to refresh.
 */
package com.lorlavik.app.ui.view.cardview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.lorlavik.app.R;
import com.lorlavik.app.util.TextUtil;

import java.util.List;

public class CardViewAdapter extends BaseAdapter {

    private List<CardItem> items;

    Context context;

    /**
     * Defaults to 0, so the first row is highlighted until setSelectedPosition is called.
     */
    private int selectedPosition;

    public CardViewAdapter(Context ctx) {
        this.context = ctx;
    }

    /**
     * notifyDataSetChanged makes the list call getView again, moving the highlight colors to the
     * new row.
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    public void setItems(List<CardItem> items) {

        this.items = items;
    }

    /**
     * Throws if the list is null or the position is out of range. getCount reports 0 for a null
     * list, so the list itself never asks for a row in that case.
     */
    public CardItem getCardItem(int position) {
        return items.get(position);
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return getCardItem(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so they change whenever items are inserted or reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_channel_card, null);
            holder = new ViewHolder(convertView);

            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        CardItem item = this.getCardItem(position);
        // Both branches set text and background colors because a recycled row may still carry the
        // previous row's highlight.
        if (this.selectedPosition == position) {
            holder.channel_name.setTextColor(context.getResources().getColor(R.color.green));
            convertView.setBackgroundColor(context.getResources().getColor(R.color.btn_enabled));

        } else {
            holder.channel_name.setTextColor(context.getResources().getColor(R.color.help_txt_color));
            convertView.setBackgroundColor(context.getResources().getColor(R.color.white));
        }

        // The answer_count format receives a single int and is reused for the total count below.
        // question_count is used the same way for both question counts.
        String aText = String.format(context.getResources().getString(R.string.answer_count), item.getTodayAnswerCount());

        holder.today_answer_count.setText(aText);

        String qText = String.format(context.getResources().getString(R.string.question_count), item.getTodayQuestionCount());

        holder.today_question_count.setText(qText);

        aText = String.format(context.getResources().getString(R.string.answer_count), item.getTotalAnswerCount());

        holder.total_answer_count.setText(aText);

        qText = String.format(context.getResources().getString(R.string.question_count), item.getTotalQuestionCount());
        holder.total_question_count.setText(qText);

        holder.channel_name.setText(item.getChannelName());

        String group = item.getGroupName();
        // Visibility is set in both branches because a recycled row may have had its group label
        // hidden or shown for another item.
        if (!TextUtil.isBlank(group)) {
            holder.group_name.setText(group);
            holder.group_name.setVisibility(View.VISIBLE);
        }else{
            holder.group_name.setVisibility(View.GONE);
        }

        return convertView;
    }

    class ViewHolder {
        @InjectView(R.id.today_question_count)
        TextView today_question_count;

        @InjectView(R.id.today_answer_count) TextView today_answer_count;

        @InjectView(R.id.total_question_count) TextView total_question_count;

        @InjectView(R.id.total_answer_count) TextView total_answer_count;

        @InjectView(R.id.channel_name)
        TextView channel_name;

        @InjectView(R.id.group_name)
        TextView group_name;

        /**
         * ButterKnife.inject fills the annotated fields through the generated injector, which
         * assigns them directly, so the fields must stay non-private.
         */
        public ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
