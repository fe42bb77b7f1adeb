/*
 * List adapter for sign rows, each showing a forum name, a coloured remaining-count text and a
 * sign button enabled only while that count is above zero. Every getView call builds a ViewHolder,
 * which owns a SignCountdownHandler. When the count is positive, the holder starts a countdown on
 * its button and wires a SignClickListener that reports the position to the listener set through
 * setSignClickListener.
 */
package com.lorlavik.app.ui.adapter;

import android.content.Context;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.lorlavik.app.R;
import com.lorlavik.app.common.beans.jsonreceive.SignInfo;
import com.lorlavik.app.ui.view.CountdownUtils;

import java.util.List;

public class SignInfoAdapter extends BaseAdapter {


    Context context;
    private List<SignInfo> signInfos;

    public SignInfoAdapter(Context context) {
        this.context = context;
    }

    public SignInfo getSignInfo(int position) {
        return signInfos.get(position);
    }

    OnSignClickListener signClickListener;

    public void setSignClickListener(OnSignClickListener signClickListener) {
        this.signClickListener = signClickListener;
    }

    public void setSignInfos(List<SignInfo> signInfos) {
        // Only replaces the list; the list view redraws after notifyDataSetChanged.
        this.signInfos = signInfos;
    }

    @Override
    public int getCount() {
        return signInfos == null ? 0 : signInfos.size();
    }

    @Override
    public Object getItem(int position) {
        return getSignInfo(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Every call inflates a fresh row and builds a new holder, which itself starts a countdown
        // when the surplus count is positive.
        convertView = LayoutInflater.from(context).inflate(R.layout.item_sign_info, parent, false);
        ViewHolder holder = new ViewHolder(this, convertView, position);
        convertView.setTag(holder);
        holder.setPosition(position);
        final SignInfo signInfo = getSignInfo(position);
        holder.tvForumName.setText(signInfo.getModuleName());
        String signCount = context.getString(R.string.rest_sign_num, signInfo.getSurplusSignCount());
        SpannableStringBuilder ssb = new SpannableStringBuilder(signCount);
        // The green span runs from index 3 up to one before the end, so in a 10-character text
        // characters 3 to 8 are coloured. The text must be at least 4 characters long, or setSpan
        // throws.
        ssb.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.green)), 3, signCount.length() - 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        holder.tvSignCount.setText(ssb);
        holder.btnSign.setEnabled(signInfo.getSurplusSignCount() > 0);
        return convertView;
    }

    public void onSignCountChanged(int position) {
    }

    public static class ViewHolder
    {
        final SignInfoAdapter adapter;
        @InjectView(R.id.btn_sign)
        public Button btnSign;
        Handler countdownHandler;
        /**
         * Set by SignCountdownHandler while seconds remain and cleared at zero.
         */
        boolean counting = false;
        int position;
        @InjectView(R.id.tv_forumName)
        TextView tvForumName;
        @InjectView(R.id.tv_sign_count)
        public TextView tvSignCount;

        ViewHolder(SignInfoAdapter adapter, View view, int position)
        {
            this.adapter = adapter;
            this.counting = false;
            this.countdownHandler = new SignCountdownHandler(this);
            this.position = position;
            ButterKnife.inject(this, view);
            // Only rows with a positive surplus count get a countdown and a click listener. The
            // button's id is replaced with the position.
            if (adapter.getSignInfo(position).getSurplusSignCount() > 0)
            {
                this.btnSign.setId(position);
                // The handler passed here reads each message's obj as an Integer count of
                // remaining seconds.
                CountdownUtils.startCountdown(this.btnSign, this.countdownHandler);
                this.btnSign.setOnClickListener(new SignClickListener(this, adapter, position));
            }
        }

        public Handler getCountdownHandler()
        {
            return this.countdownHandler;
        }

        public void setPosition(int position)
        {
            this.position = position;
        }
    }
}
