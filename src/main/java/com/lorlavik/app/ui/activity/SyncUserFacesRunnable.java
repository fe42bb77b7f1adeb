/*
 * Calls the launcher's syncUserFaces on whatever thread runs the task; the launcher reference is
 * fixed at construction.
 */
package com.lorlavik.app.ui.activity;

/**
 * Wraps the launcher's face sync so it can be scheduled as a task.
 */
class SyncUserFacesRunnable implements Runnable {
    final ActivityLauncher launcher;

    SyncUserFacesRunnable(ActivityLauncher launcher) {
        this.launcher = launcher;
    }

    @Override
    public void run() {
        launcher.syncUserFaces();
    }
}
