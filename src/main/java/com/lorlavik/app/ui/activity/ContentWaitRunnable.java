/*
 * Polls allImagesLoaded every 100 ms on whichever thread runs it, then passes the rich editor's
 * data to buildContent.
 */
package com.lorlavik.app.ui.activity;

class ContentWaitRunnable implements Runnable {
    final ActivityNewQuestion question;

    ContentWaitRunnable(ActivityNewQuestion question) {
        this.question = question;
    }

    public void run() {
        while (!question.allImagesLoaded()) {
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                // An interrupt is only logged, so the waiting continues.
                e.printStackTrace();
            }
        }

        question.buildContent(question.richTextEditor.getEditData());
    }
}
