/*
 * Background service that starts a FileUploadThread to send the files in the log folder. The
 * thread and its UploadCallbacks stop the service again.
 */
package com.lorlavik.app.server;

import android.app.Service;
import android.content.Intent;
import android.os.Environment;
import android.os.IBinder;

import java.io.File;

public class CfaqService extends Service {
    /**
     * Read once when the class loads. It ends with File.separator so FileUploadThread can append
     * the configured log path directly.
     */
    final static String storagePath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator;

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onStart(Intent intent, int startId) {
        new FileUploadThread(this).start();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // restarted by the system without an intent: upload again and stay sticky
        if (null == intent) {
            new FileUploadThread(this).start();
            return START_STICKY;
        }
        // The default onStartCommand calls onStart, so a start with a non-null intent also begins
        // an upload there.
        return super.onStartCommand(intent, flags, startId);
    }
}
