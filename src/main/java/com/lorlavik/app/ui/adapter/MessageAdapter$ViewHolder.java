package com.lorlavik.app.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.lorlavik.app.R;
import com.daimajia.swipe.SwipeLayout;

/**
 * Holds the row views of item_msg. Fields stay package-private because the injector assigns them
 * directly.
 */
class MessageAdapter$ViewHolder {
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

  public MessageAdapter$ViewHolder(MessageAdapter adapter, View v) {
    this.adapter = adapter;
    ButterKnife.inject(this, v);
  }
}
