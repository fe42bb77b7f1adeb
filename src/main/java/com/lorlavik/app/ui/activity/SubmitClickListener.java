/*
 * Routes the submit button: commentType 1 with parentId 0 opens ActivityConfusion instead of
 * submitting, and every other case calls submitForm directly.
 */
package com.lorlavik.app.ui.activity;

import android.content.Intent;
import android.view.View;

class SubmitClickListener implements View.OnClickListener {
    final ActivityNewQuestion question;

    SubmitClickListener(ActivityNewQuestion question) {
        this.question = question;
    }

    public void onClick(View view) {
        if (question.commentType == 1 && question.parentId == 0) {
            Intent intent = new Intent(question, ActivityConfusion.class);
            question.startActivity(intent);
        } else {
            question.submitForm();
        }
    }
}
