/*
 * Keeps one process-wide instance tied to the application context, and on request deletes
 * everything inside the cache directory.
 */
package com.lorlavik.app.data;

import android.content.Context;

import com.lorlavik.app.util.CacheUtils;

import org.apache.commons.io.FileUtils;

import java.io.File;

/**
 * 当前用户在本地缓存的数据，退出登录时清除
 */
public class LocalDataManager {
	private static LocalDataManager instance;
	private final Context context;

	private LocalDataManager(Context context) {
		this.context = context;
	}

	public static synchronized LocalDataManager getInstance(Context context) {
		if (instance == null) {
			// Using the application context keeps the singleton from holding an Activity past its
			// lifetime.
			instance = new LocalDataManager(context.getApplicationContext());
		}
		return instance;
	}

	public void clear() {
		if (CacheUtils.cacheDir == null) {
			CacheUtils.initCacheDir(context);
		}
		// listFiles returns null when the directory is missing or unreadable. Only direct children
		// are deleted here: deleteQuietly removes subfolders recursively and ignores failures, and
		// the cache directory itself is kept.
		File[] files = new File(CacheUtils.cacheDir).listFiles();
		if (files != null) {
			for (File file : files) {
				FileUtils.deleteQuietly(file);
			}
		}
	}
}
