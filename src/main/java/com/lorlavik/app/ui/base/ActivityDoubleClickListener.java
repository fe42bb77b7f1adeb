/*
 * Turns two quick clicks on a view into an ActivityEvent, naming the owning activity, posted on
 * the default EventBus; the time of the previous click lives in the activity's lastTimestamp
 * field.
 */
package com.lorlavik.app.ui.base;

import android.view.View;

import com.lorlavik.app.event.common.ActivityEvent;

import de.greenrobot.event.EventBus;

class ActivityDoubleClickListener  implements View.OnClickListener {
    final BaseActivity activity;
    ActivityDoubleClickListener(BaseActivity act){
        activity = act;
    }

    @Override
    public void onClick(View v) {
        long currentTimestamp = System.currentTimeMillis();
        // two clicks within one second post the scroll-to-top event
        if (currentTimestamp - activity.lastTimestamp < 1000) {
            EventBus.getDefault().post(new ActivityEvent(activity));
            // Resetting to zero makes a third quick click start a new pair rather than fire again:
            // clicks at T, T+600 and T+1200 ms post one event.
            activity.lastTimestamp = 0;
        } else {
            activity.lastTimestamp = currentTimestamp;
        }
    }
}
