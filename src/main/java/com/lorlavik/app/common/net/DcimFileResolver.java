/*
 * Maps a file name into the "dcim" folder at the root of external storage, so "a.jpg" resolves to
 * that folder's a.jpg.
 */
package com.lorlavik.app.common.net;

import android.os.Environment;

import java.io.File;

public final class DcimFileResolver extends FileResolver {
    @Override
    public File resolve(String fileName) {
        return new File(Environment.getExternalStorageDirectory() + "/dcim/" + fileName);
    }
}
