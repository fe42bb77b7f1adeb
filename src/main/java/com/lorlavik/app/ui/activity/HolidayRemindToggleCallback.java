package com.lorlavik.app.ui.activity;

import com.lorlavik.app.common.beans.jsonreceive.ResultWithValue;
import com.lorlavik.app.common.net.ApiLoadListener;
import com.lorlavik.app.ui.base.BaseActivity;

class HolidayRemindToggleCallback extends ApiLoadListener {
  final ActivityHomeStudent activity4;

  HolidayRemindToggleCallback(ActivityHomeStudent activity4, BaseActivity mActivity, boolean progressbar, String apiPath) {
    super(mActivity, progressbar, apiPath);
    this.activity4 = activity4;
  }

  @Override protected void onSuccess(String json) {
    ResultWithValue<Boolean> result = ResultWithValue.fromJson(json, Boolean.class);
    Boolean str = result.getValue();
    // Only a true value triggers the holiday reminder check.
    if (Boolean.TRUE.equals(str)) {
      /* 刷新假期提醒 */
      activity4.runOnUiThread(new HolidayRemindRunnable(HolidayRemindToggleCallback.this));
    }
  }
}
