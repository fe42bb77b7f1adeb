/*
 * Reacts to rich editor events on the new-question screen. Text changes update the counter and
 * send state, removing an image adjusts the image count, picking and imgItems, and opening faces
 * swaps the input panels.
 */
package com.lorlavik.app.ui.activity;

import android.view.View;

import com.lorlavik.app.ui.view.richedittext.RichEditListener;

class NewQuestionRichEditListener implements RichEditListener {
    final ActivityNewQuestion question;

    NewQuestionRichEditListener(ActivityNewQuestion question) {
        this.question = question;
    }

    @Override
    public void onTextCountChanged(int textCount) {
        question.uploadingCount = textCount;
        // The count is shown against a 2000 limit, for example 150 becomes 150/2000字.
        question.text_count.setText(question.uploadingCount + "/2000字");
        question.updateSendState();
    }

    @Override
    public void onImageRemoved(int order) {
        // The count is decremented before the test. Example: with 9 images, removing one leaves 8,
        // so picking is enabled again.
        question.setPickEnabled(--question.imageCount < 9);
        question.imgItems.delete(order);
        question.updateSendState();
    }

    @Override
    public void onImageClicked(int order) {
    }

    @Override
    public void onFaceOpened(int order) {
        question.ll_addface.setVisibility(View.VISIBLE);
        question.ll_inputmethod.setVisibility(View.GONE);
    }
}
