/*
 * Dispatches message codes sent by the question detail screen's requests to that activity's
 * methods on the handler's thread. The activity is held weakly, so it can be collected while
 * messages wait; once it is gone, each message is dropped. Codes 6 and 7 both refresh the answers.
 */
package com.lorlavik.app.ui.activity;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

class DetailHandler extends Handler {

    private WeakReference<ActivityQestionDetail> activityRef;

    DetailHandler(ActivityQestionDetail activity) {
        activityRef = new WeakReference<>(activity);
    }

    @Override
    public void handleMessage(Message message) {
        ActivityQestionDetail activity = activityRef.get();
        if (activity != null) {
            switch (message.what) {
                case 1:
                    activity.refreshView();
                    break;
                case 2:
                    // arg1 is passed unchanged as the new attention state; code 3 uses arg1 the
                    // same way for the collect state.
                    activity.onAttentionChanged(message.arg1);
                    break;
                case 3:
                    activity.onCollectChanged(message.arg1);
                    break;
                case 4:
                    activity.commentsAdapter.notifyDataSetChanged();
                    break;
                case 6:
                    //第一次加载评论
                    activity.refreshAnswers();
                    break;
                case 7:
                    activity.refreshAnswers();
                    break;
                case 8:
                    activity.setupFooter();
                    break;
            }
        }
    }
}
