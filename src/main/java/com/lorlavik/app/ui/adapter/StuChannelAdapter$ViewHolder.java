package com.lorlavik.app.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.lorlavik.app.R;

class StuChannelAdapter$ViewHolder
{

    /**
     * ButterKnife fills this field from the row passed to the constructor.
     */
    @InjectView(R.id.tv_stu_channel)
    TextView tvStuChannel;

    StuChannelAdapter$ViewHolder(View view)
    {
        ButterKnife.inject(this, view);
    }
}
