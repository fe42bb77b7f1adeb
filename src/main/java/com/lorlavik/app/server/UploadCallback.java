/*
 * Listener for one file's upload. A result deletes that file and stops the service, and the end
 * event also stops the service. Start and progress events are ignored, and getTag returns null.
 */
package com.lorlavik.app.server;

import com.lorlavik.app.common.net.RangeListener;

import java.io.File;

class UploadCallback implements RangeListener {

    final File file;
    final FileUploadThread uploadThread;

    UploadCallback(FileUploadThread uploadThread, File file) {
        this.uploadThread = uploadThread;
        this.file = file;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onRangeChanged(int loaded, int total) {

    }

    @Override
    public void onResult(String serverJson) {
        file.delete();
        this.uploadThread.service.stopSelf();
    }

    @Override
    public void onEnd() {
        this.uploadThread.service.stopSelf();
    }

    @Override
    public String getTag() {
        return null;
    }

}
