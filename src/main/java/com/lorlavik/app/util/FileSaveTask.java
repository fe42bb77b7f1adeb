package com.lorlavik.app.util;

/**
 * Runs on the shared executor and downloads url to name under dir with a new FileDownloader each
 * time.
 */
class FileSaveTask implements Runnable {
    final ApiClient apiClient;
    final String url;
    final String dir;
    final String name;
    FileSaveTask(ApiClient apiClient,String url,String name,String dir) {
        this.apiClient=apiClient;
        this.url=url;
        this.dir=dir;
        this.name=name;
    }

    @Override
    public void run() {
        new FileDownloader().downloadFile(url, name, dir);
    }
}
