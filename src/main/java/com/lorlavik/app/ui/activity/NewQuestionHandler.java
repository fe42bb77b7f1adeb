/*
 * Handler created on the constructing thread's Looper. Message 1 carries the new post id in arg1
 * and always finishes the screen. For commentType 1 with rootId 0, it first closes any open
 * ActivityConfusion and ActivityQueLabels screens and opens the question detail for that id.
 */
package com.lorlavik.app.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.lorlavik.app.ui.base.ActivityStack;

class NewQuestionHandler extends Handler {
    final ActivityNewQuestion question;

    NewQuestionHandler(ActivityNewQuestion question) {
        this.question = question;
    }

    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1: {
                int postId = msg.arg1;
                // Any other commentType, or a non-zero rootId, skips the detail screen and only
                // finishes.
                if (question.commentType == 1 && question.rootId == 0) {
                    Intent intent = new Intent(question, ActivityQestionDetail.class);
                    intent.putExtra("PARAM_POSTID", postId);
                    // Closing these before starting the detail keeps them out of the back stack
                    // behind it.
                    ActivityStack.getInstance().finishAllOfClass(ActivityConfusion.class);
                    ActivityStack.getInstance().finishAllOfClass(ActivityQueLabels.class);
                    question.startActivity(intent);
                }
                question.finish();
                break;
            }
        }
        super.handleMessage(msg);
    }
}
