/*
 * Resets the student home header when its subject filter popup closes, with the same two steps as
 * the filtrate dismiss listener.
 */
package com.lorlavik.app.ui.activity;

import android.view.View;
import android.widget.PopupWindow;

import com.lorlavik.app.R;

class HomeSubjectFilterDismissListener implements PopupWindow.OnDismissListener {
  final ActivityHomeStudent activity;

  HomeSubjectFilterDismissListener(ActivityHomeStudent activity) {
    this.activity = activity;
  }

  @Override
  public void onDismiss() {
    activity.v_share.setVisibility(View.GONE);
    activity.setRightButton(activity.getResources().getString(R.string.filtrate), R.drawable.icon_filtrate, true);
  }
}
