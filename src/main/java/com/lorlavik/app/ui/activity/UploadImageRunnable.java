/*
 * Lets ActivityNewQuestion.uploadFile run later, on whatever thread executes this task, with the
 * arguments fixed when the task was made.
 */
package com.lorlavik.app.ui.activity;

/**
 * Holds the file path and image id so uploadFile can run later with them.
 */
class UploadImageRunnable implements Runnable {
    final ActivityNewQuestion question;
    final String filePath;
    /**
     * Passed unchanged to uploadFile together with the path.
     */
    final int imgId;

    UploadImageRunnable(ActivityNewQuestion question, String filePath, int imgId) {
        this.question = question;
        this.filePath = filePath;
        this.imgId = imgId;
    }

    public void run() {
        question.uploadFile(filePath, imgId);
    }
}
