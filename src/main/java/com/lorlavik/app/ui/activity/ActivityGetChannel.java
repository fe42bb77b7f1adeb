/*
 * Hosts the channel picker shown before writing a question. onCreate reads PARAM_TOPUBLISH and
 * shows FragmentStudentChannel with that value. When a ChannelSelectEvent arrives, the event's own
 * flag decides whether to open ActivityNewQuestion with the chosen forum and sub-forum ids and
 * names. Either way, this screen then goes back.
 */
package com.lorlavik.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorlavik.app.R;
import com.lorlavik.app.event.common.ChannelSelectEvent;
import com.lorlavik.app.ui.base.BaseFragmentActivity;
import com.lorlavik.app.ui.fragment.channel.FragmentStudentChannel;
import com.lorlavik.app.util.DisplayUtils;

/**
 * 写问题获取分区页面
 */
public class ActivityGetChannel extends BaseFragmentActivity {

    private FragmentStudentChannel channelFragment;
    private boolean toPublish;

    /**
     * The fragment is added only on the first call, and later calls reuse it and only show it, so
     * repeated calls never stack fragments.
     */
    public void showChannelFragment() {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        if (channelFragment == null) {
            channelFragment = FragmentStudentChannel.newInstance(1, toPublish);
            ft.add(R.id.fragment, channelFragment);
        }
        ft.show(channelFragment).commit();

    }

    @OnClick(R.id.rl_left)
    void clickBack() {
        this.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity__get_channel);
        ButterKnife.inject(this);

        setTitle(R.string.ask_question);
        setStatusBarPadding(DisplayUtils.dipToPx(50.0F, getResources()));


        Intent intent = getIntent();
        // Without the extra, toPublish stays false.
        if (intent.hasExtra("PARAM_TOPUBLISH"))
            toPublish = getIntent().getBooleanExtra("PARAM_TOPUBLISH", false);

        showChannelFragment();
    }

    public void onEventMainThread(ChannelSelectEvent event) {
        // The event's flag decides the branch, not this activity's toPublish field.
        if (event.isToPublish()) {
            Intent intent = new Intent(this, ActivityNewQuestion.class);
            intent.putExtra("CommentType", 1);
            intent.putExtra("ForumName", event.getForumName());
            intent.putExtra("SubForumName", event.getSubForumName());
            intent.putExtra("ForumId", event.getForumId());
            intent.putExtra("SubForumId", event.getSubForumId());
            startActivity(intent);
            this.onBackPressed();
        } else {
            this.onBackPressed();
        }
    }
}
