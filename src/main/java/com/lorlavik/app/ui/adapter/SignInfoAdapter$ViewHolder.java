package com.lorlavik.app.ui.adapter;

import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.lorlavik.app.R;
import com.lorlavik.app.ui.view.CountdownUtils;

/**
 * Per-row state for the sign button. Handler messages update it, and SignClickListener reports
 * clicks from it.
 */
public class SignInfoAdapter$ViewHolder
{
    final SignInfoAdapter adapter;
    @InjectView(R.id.btn_sign)
    public Button btnSign;
    Handler countdownHandler;
    boolean counting = false;
    int position;
    @InjectView(R.id.tv_forumName)
    TextView tvForumName;
    @InjectView(R.id.tv_sign_count)
    public TextView tvSignCount;

    SignInfoAdapter$ViewHolder(SignInfoAdapter adapter, View view, int position)
    {
        this.adapter = adapter;
        this.counting = false;
        // A no-argument Handler binds to the constructing thread's Looper, and the holder is built
        // in getView.
        this.countdownHandler = new SignCountdownHandler(this);
        this.position = position;
        // Must run before the check below, which reads btnSign.
        ButterKnife.inject(this, view);
        if (adapter.getSignInfo(position).getSurplusSignCount() > 0)
        {
            // Replaces the button's R.id.btn_sign id with the row position, so a later lookup by
            // R.id.btn_sign on this row does not find it.
            this.btnSign.setId(position);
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
