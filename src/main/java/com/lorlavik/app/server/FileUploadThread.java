/*
 * Worker thread that lists the log folder under external storage and queues one upload per file to
 * the client log URL, each with its own UploadCallback. A missing or empty folder stops the
 * service at once.
 */
package com.lorlavik.app.server;

import com.lorlavik.app.common.AppConfig;
import com.lorlavik.app.util.ApiClient;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

//use loop to upload logfiles.
// if log files exist in the log path, upload them, otherwise stop the service
class FileUploadThread extends Thread {
    final CfaqService service;

    FileUploadThread(CfaqService service) {
        this.service = service;
    }

    @Override
    public void run() {
        super.run();
        String path = AppConfig.getLogPath();
        String absolutePath = CfaqService.storagePath + path;
        File file = new File(absolutePath);
        // listFiles returns null when the path is not a readable directory, so null and an empty
        // array both end in stopSelf.
        File[] files = file.listFiles();
        if (null != files && files.length > 0) {
            for (File f : files) {
                Map<String, String> headers = new HashMap<>();
                headers.put("FileName", f.getName());
                // A new callback per file lets that callback delete exactly the file it was
                // created for.
                ApiClient.getInstance().uploadFile(AppConfig.getClientLogUrl(), headers, f.getPath(), new UploadCallback(this, f));
            }
        } else {
            service.stopSelf();
        }
    }
}
