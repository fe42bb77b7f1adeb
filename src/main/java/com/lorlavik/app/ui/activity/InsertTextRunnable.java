package com.lorlavik.app.ui.activity;

/**
 * Holds the text and index so uploadFile can run later with them.
 */
class InsertTextRunnable implements Runnable {
    final ActivityNewQuestion question;
    final String text;
    final int index;

    InsertTextRunnable(ActivityNewQuestion question, String text, int index) {
        this.question = question;
        this.text = text;
        this.index = index;
    }

    public void run() {
        question.uploadFile(text, index);
    }
}
