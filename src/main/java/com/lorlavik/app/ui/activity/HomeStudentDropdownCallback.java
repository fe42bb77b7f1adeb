/*
 * Resets the activity's select_icon to the down arrow when the dropdown it watches is dismissed.
 */
package com.lorlavik.app.ui.activity;

import com.lorlavik.app.R;
import com.lorlavik.app.ui.fragment.dynamic.DismissCallback;

class HomeStudentDropdownCallback implements DismissCallback {
  final ActivityHomeStudent activity;

  HomeStudentDropdownCallback(ActivityHomeStudent activity) {
    this.activity = activity;
  }

  @Override
  public void onDismiss() {
    activity.select_icon.setBackgroundResource(R.drawable.arrow_down);
  }
}
