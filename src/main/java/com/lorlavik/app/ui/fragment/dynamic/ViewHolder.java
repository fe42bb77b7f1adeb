/*
 * Holds one list row's views, its position, an HtmlImageGetter for the comment text, and a single
 * click listener shared by the approve and favor icons and the whole row. DynamicAdapter creates
 * one for each inflated row, stores it in the row's tag and calls setPosition on each reuse.
 */
package com.lorlavik.app.ui.fragment.dynamic;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.lorlavik.app.R;
import com.lorlavik.app.util.DisplayUtils;
import com.lorlavik.app.util.HtmlImageGetter;
import com.squareup.picasso.Picasso;

class ViewHolder {

    @InjectView(R.id.iv_picture)
    ImageView iv_picture;
    @InjectView(R.id.tv_name)
    TextView tv_name;
    @InjectView(R.id.tv_time)
    TextView tv_time;
    @InjectView(R.id.tv_f_channel)
    TextView tv_f_channel;
    @InjectView(R.id.favor)
    ImageView favor;
    @InjectView(R.id.approve)
    ImageView approve;
    @InjectView(R.id.tv_comment)
    TextView tv_comment;
    @InjectView(R.id.tv_question_state)
    TextView tv_question_state;
    @InjectView(R.id.tv_state_icon)
    ImageView tv_state_icon;
    @InjectView(R.id.tv_answer_count)
    TextView tv_answer_count;

    HtmlImageGetter contentHelper;

    private View.OnClickListener clickListener;

    /**
     * Set at creation and refreshed by getView whenever the row is recycled, so it matches the
     * post the row currently shows.
     */
    public int position;

    final DynamicAdapter adapter;

    public void setPosition(int position) {
        this.position = position;
    }

    ViewHolder(DynamicAdapter adapter, View view, int position) {
        this.adapter = adapter;
        // Injection must come first, because tv_comment, approve and favor stay null until it runs
        // and the lines below use them.
        ButterKnife.inject(this, view);
        this.position = position;

        // The width passed is the screen width minus the pixels DisplayUtils.dipToPx returns for
        // 50; the cast throws ClassCastException unless the adapter's context is an Activity.
        contentHelper = new HtmlImageGetter(tv_comment, adapter.context.getResources(), Picasso.with(adapter.context), DisplayUtils.getScreenSize((Activity) adapter.context).getWidth() - DisplayUtils.dipToPx(50.0F, adapter.context.getResources()));

        // One listener instance serves all three views and is given this holder and the adapter.
        clickListener = new ActionClickListener(this, adapter);
        approve.setOnClickListener(clickListener);
        favor.setOnClickListener(clickListener);
        view.setOnClickListener(clickListener);
    }
}
