/*
 * Handles the three filter tabs on the student home screen. Each tab posts a SelectionState on the
 * default EventBus (0 all, 1 unsolved, 2 resolved) and relabels the activity's right button with
 * matching text and the filter icon. Any click then closes the filter popup if it is open.
 */
package com.lorlavik.app.ui.activity;

import android.view.View;

import com.lorlavik.app.R;
import com.lorlavik.app.event.common.SelectionState;

class FilterTabClickListener implements View.OnClickListener {

  final ActivityHomeStudent activity;

  FilterTabClickListener(ActivityHomeStudent activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.tv_all:
        de.greenrobot.event.EventBus.getDefault().post(new SelectionState(0));
        activity.setRightButton(activity.getResources().getString(R.string.filtrate), R.drawable.icon_filtrate, true);
        break;
      case R.id.tv_unsolved:
        de.greenrobot.event.EventBus.getDefault().post(new SelectionState(1));
        activity.setRightButton(activity.getResources().getString(R.string.unsolved), R.drawable.icon_filtrate, true);
        break;
      case R.id.tv_resolved:
        de.greenrobot.event.EventBus.getDefault().post(new SelectionState(2));
        activity.setRightButton(activity.getResources().getString(R.string.resolved), R.drawable.icon_filtrate, true);
        break;
    }
    // A view id outside the three cases skips the switch but still reaches this check, so the
    // popup closes either way.
    if (activity.filtratePopup.isShowing()) {
      activity.filtratePopup.dismiss();
    }
  }
}
