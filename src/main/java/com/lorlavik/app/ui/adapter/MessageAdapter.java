/*
 * Drives a swipeable message list. The swipe base class calls generateView to inflate a row and
 * fillValues to bind a Message to it, and finds the swipe layout under R.id.swipe. Binding sets
 * the read marker, the edit-mode checkbox, the title as a spanned text and a formatted time. It
 * also wires the listeners for opening, deleting and the top action, each given this adapter and
 * the row position. The listener is captured when a row is bound, so calling setListener affects
 * only rows bound afterwards.
 */
package com.lorlavik.app.ui.adapter;

import android.content.Context;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.lorlavik.app.R;
import com.lorlavik.app.common.beans.JsonSend.TagMsgsModel;
import com.lorlavik.app.common.beans.jsonreceive.Message;
import com.lorlavik.app.common.net.ItemListener;
import com.lorlavik.app.util.DateUtils;
import com.daimajia.swipe.adapters.BaseSwipeAdapter;
import com.daimajia.swipe.SwipeLayout;

import java.util.ArrayList;

/**
 * 消息列表
 */
public class MessageAdapter extends BaseSwipeAdapter {
    Context context;
    private String date;
    private String shortTime;
    private int year;
    ItemListener listener;
    ArrayList<Message> messages;
    /**
     * When true, rows show the selection checkbox and v_r, and the swipe bottom view collapses to
     * zero width. setEditMode changes only this flag, so rows pick up the change on their next
     * bind.
     */
    boolean editMode = false;

    public MessageAdapter(Context context, ArrayList<Message> messages, boolean editMode) {
        this.context = context;
        this.messages = messages;
        this.editMode = editMode;
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        return R.id.swipe;
    }

    @Override
    public View generateView(int position, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(R.layout.item_msg, null);
    }

    @Override
    public void fillValues(int position, View convertView) {
        ViewHolder holder = new ViewHolder(this, convertView);
        // This guard skips binding when the position lies beyond the current list, for example
        // after messages shrank. The row then keeps its previous contents.
        if (messages.size() == 0 || position >= messages.size()) {
            return;
        }
        Message msg = messages.get(position);
        int icon = R.drawable.cb_unclick;
        if (msg.isSelected()) {
            icon = R.drawable.cb_click;
        }
        holder.tv_selected.setImageResource(icon);
        holder.tv_selected.setVisibility(editMode ? View.VISIBLE : View.GONE);
        holder.v_r.setVisibility(editMode ? View.VISIBLE : View.GONE);
        // Any status other than TagMsgsModel.READ counts as unread and shows the new-message
        // marker.
        holder.tv_newicon.setVisibility(msg.getStatus() != TagMsgsModel.READ ? View.VISIBLE : View.GONE);
        // In edit mode the bottom view gets width 0, so swiping reveals nothing. Otherwise its
        // width wraps its content.
        holder.swipeLayout.getCurrentBottomView().setLayoutParams(createBottomLayoutParams(!editMode));//删除按钮

        final SwipeLayout swipeLayout = holder.swipeLayout;
        swipeLayout.getSurfaceView().setOnClickListener(new MessageItemClickListener(this, position));//消息点击
        holder.tv_msg_delete.setOnClickListener(new MessageDeleteClickListener(this, swipeLayout, position));//删除消息
        holder.tv_msg_top.setOnClickListener(new MessageActionClickListener(this, position, swipeLayout));
        LinkClickSpan span = new LinkClickSpan(this,listener,position);
        SpannableString ss = new SpannableString(Html.fromHtml(msg.getPostTitle()));
        // The span runs from 0 to the title's length, so it covers the whole title text.
        ss.setSpan(span,0,ss.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        holder.tv_content.setText(ss);
        holder.tv_username.setText(msg.getUserName());
        String oldTime = msg.getCreateDateTime();
        year = Integer.parseInt(oldTime.substring(0, 4));
        date = oldTime.substring(oldTime.length() - 11, oldTime.length());
        shortTime = oldTime.substring(oldTime.length() - 5, oldTime.length());
        // The stored create time is parsed and reformatted through DateUtils for display, not
        // shown as stored.
        holder.tv_time.setText(DateUtils.formatDisplayTime(DateUtils.parseDateTime(msg.getCreateDateTime()), "yyyy/MM/dd HH:mm:ss"));//日期
    }

    public void setListener(ItemListener listener) {
        this.listener = listener;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    //这个方法是为了在删除模式时，删除按钮消失
    public FrameLayout.LayoutParams createBottomLayoutParams(boolean visible) {
        int width = visible ? ViewGroup.LayoutParams.WRAP_CONTENT : 0;
        return new FrameLayout.LayoutParams(
                width, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public int getCount() {
        // The count reads the list the constructor received, so a caller that changes that list
        // must refresh the adapter.
        return messages.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    static class ViewHolder {
        @InjectView(R.id.tv_selected) ImageView tv_selected;
        @InjectView(R.id.tv_username) TextView tv_username;
        @InjectView(R.id.tv_time) TextView tv_time;
        @InjectView(R.id.tv_content) TextView tv_content;
        @InjectView(R.id.swipe) SwipeLayout swipeLayout;
        @InjectView(R.id.tv_newicon) TextView tv_newicon;
        @InjectView(R.id.tv_arrow) TextView tv_arrow;
        @InjectView(R.id.tv_msg_top) TextView tv_msg_top;
        @InjectView(R.id.tv_msg_delete) TextView tv_msg_delete;
        @InjectView(R.id.v_r) View v_r;
        @InjectView(R.id.iv_msg_type) ImageView iv_msg_type;
        final MessageAdapter adapter;

        public ViewHolder(MessageAdapter adapter, View v) {
            this.adapter = adapter;
            ButterKnife.inject(this, v);
        }
    }
}
