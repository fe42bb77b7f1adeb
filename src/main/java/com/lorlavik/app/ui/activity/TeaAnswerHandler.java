/*
 * Dispatches message codes from the teacher answer screen's requests to the activity. The activity
 * is held weakly, so once it has been collected, messages do nothing. Code 1 marks an answer
 * adopted, code 2 redraws the list adapter, and codes 4 and 5 both rebuild the comment list.
 */
package com.lorlavik.app.ui.activity;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

class TeaAnswerHandler extends Handler {

    private WeakReference<ActivityTeaAnswer> answerRef;

    TeaAnswerHandler(ActivityTeaAnswer answer) {
        answerRef = new WeakReference<>(answer);
    }

    @Override
    public void handleMessage(Message msg) {
        ActivityTeaAnswer answer = answerRef.get();
        if (answer != null) {
            switch (msg.what) {
                case 1:
                    answer.markAdopted();
                    break;
                case 2://解答更新
                    answer.commentsAdapter.notifyDataSetChanged();
                    break;
                case 4://第一次加载解答列表
                    answer.refreshCommentList();
                    break;
                case 5:
                    answer.refreshCommentList();
                    break;
            }
        }
    }
}
