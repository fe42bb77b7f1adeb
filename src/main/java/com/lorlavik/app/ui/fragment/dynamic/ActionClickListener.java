/*
 * Handles taps on a row's favor, approve and question-detail views for one ViewHolder. Favor and
 * approve flip the tapped view's selected state, and every tap passes the row position to the
 * adapter's listener.
 */
package com.lorlavik.app.ui.fragment.dynamic;

import android.view.View;

import com.lorlavik.app.R;

class ActionClickListener implements View.OnClickListener {
  final ViewHolder holder;
  final DynamicAdapter adapter;

  ActionClickListener(ViewHolder holder, DynamicAdapter adapter) {
    this.holder = holder;
    this.adapter = adapter;
  }

  @Override
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.favor: {
        boolean selected = holder.favor.isSelected();
        holder.favor.setSelected(!selected);
        // The listener gets the state after the flip, so tapping an unselected favor view reports
        // true.
        holder.adapter.listener.setFavored(holder.position, holder.favor.isSelected());
        break;
      }
      case R.id.approve: {
        boolean selected = holder.approve.isSelected();
        holder.approve.setSelected(!selected);
        holder.adapter.listener.setApproved(holder.position, holder.approve.isSelected());
        break;
      }
      case R.id.question_detail: {
        holder.adapter.listener.openQuestion(holder.position);
        break;
      }

    }
  }
}
