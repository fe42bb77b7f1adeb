/*
 * Lets the new-question screen's capture start be posted or scheduled, then run on whatever thread
 * executes it.
 */
package com.lorlavik.app.ui.activity;

class StartCaptureRunnable implements Runnable {
    final ActivityNewQuestion question;

    StartCaptureRunnable(ActivityNewQuestion question) {
        this.question = question;
    }

    /**
     * Runs startCapture with 10 when the task fires.
     */
    public void run() {
        question.startCapture(10);
    }
}
