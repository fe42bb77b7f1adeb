package com.lorlavik.app.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.lorlavik.app.R;

/**
 * Views of a post header, filled by ButterKnife from the view passed in, so each id must exist
 * there.
 */
public class ActivityBaseHeader$ViewHolder {
            @InjectView(R.id.iv_picture)
            ImageView ivPicture;
            @InjectView(R.id.tv_name)
            TextView tvName;
            @InjectView(R.id.tv_time)
            TextView tvTime;
            @InjectView(R.id.tv_f_channel)
            TextView tvFChannel;
            @InjectView(R.id.iv_approve)
            ImageView ivApprove;
            @InjectView(R.id.iv_oppose)
            ImageView ivOppose;
            @InjectView(R.id.ll_vote)
            LinearLayout llVote;
            @InjectView(R.id.tv_vote_count)
            TextView tvVoteCount;
            @InjectView(R.id.tv_comment)
            TextView tvComment;

            /**
             * The owning activity; bindHeader creates a new holder each time a header is bound.
             */
            final ActivityBaseHeader header;

            ActivityBaseHeader$ViewHolder(ActivityBaseHeader header, View convertView) {
                  this.header = header;
                  ButterKnife.inject(this, convertView);
            }
      }
