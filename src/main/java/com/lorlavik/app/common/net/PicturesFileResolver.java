/*
 * Joins the name to the shared public pictures directory; it neither checks nor creates the file
 * or the directory.
 */
package com.lorlavik.app.common.net;

import android.os.Environment;

import java.io.File;

/**
 * 在公共图片目录下定位文件
 */
public final class PicturesFileResolver extends FileResolver {

    @Override
    public File resolve(String fileName) {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), fileName);
    }
}
