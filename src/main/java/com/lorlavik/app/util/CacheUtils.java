/*
 * Stores objects as Gson JSON, one text file per key, under the app's files/CacheUtils directory.
 * putCache serializes and then writes; getCache reads and then deserializes. Every failure is
 * swallowed, so a failed write is skipped and a failed read returns null. initCacheDir must run
 * first, since every path is built from the static cacheDir.
 */
package com.lorlavik.app.util;

import android.content.Context;

import com.google.gson.Gson;

import org.apache.commons.io.IOUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Type;

public class CacheUtils {

    /**
     * Until initCacheDir sets this, string concatenation makes every path start with "null".
     */
    public static String cacheDir;

    public static <T> T getCache(String key, Type type) {
        String json = readCacheFile(key);
        return fromJson(json, type);
    }

    private static <T> String toJson(T clazz){
        String output = null;
        try {
            Gson gson = new Gson();
            output = gson.toJson(clazz);
        }catch (Exception ex) {}
        return output;
    }

    public static String getCacheFile(String key) {
        // The key is used verbatim, e.g. key USERINFOMODEL maps to <cacheDir>/USERINFOMODEL.txt.
        return cacheDir + File.separator + key + ".txt";
    }

    public static void initCacheDir(Context context) {
        cacheDir = context.getApplicationInfo().dataDir + File.separator + "files" + File.separator + "CacheUtils";
        File file = new File(cacheDir);
        // mkdirs returns false when the directory already exists, and the result is not needed.
        if(file.mkdirs()) {

        }
    }

    public static <T> void putCache(String key, T obj) {
        String json = toJson(obj);
        writeCacheFile(key, json);
    }

    public static void writeCacheFile(String key, String json) {
        FileOutputStream fos = null;
        try {
            // Any existing file for the key is truncated and replaced.
            fos = new FileOutputStream(getCacheFile(key));
            IOUtils.write(json, fos, "utf8");
        } catch (IOException e) {
        } finally {
            IOUtils.closeQuietly(fos);
        }

    }


    private static <T> T fromJson(String input, Type clazz){
        T output = null;
        try {
            Gson gson = new Gson();
            output = gson.fromJson(input, clazz);
        }catch (Exception ex) {}
        return output;
    }

    public static String readCacheFile(String key) {
        String ret = null;
        FileInputStream fis = null;
        try {
            // A key that was never written throws FileNotFoundException here, so the method
            // returns null.
            fis = new FileInputStream(getCacheFile(key));
            ret = IOUtils.toString(fis, "utf8");
        } catch (IOException e) {
        } finally {
            IOUtils.closeQuietly(fis);
        }
        return ret;
    }

    public static void deleteCache(String key) {
        org.apache.commons.io.FileUtils.deleteQuietly(new File(getCacheFile(key)));
    }
}
