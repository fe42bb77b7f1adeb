/*
 * Lazily made, process-wide holder of one cached thread pool; getInstance is synchronized so
 * concurrent first calls still create only one holder.
 */
package com.lorlavik.app.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 全局共用的后台线程池
 */
public class ExecutorHolder {
	private static ExecutorHolder instance = null;
	private final ExecutorService executor = Executors.newCachedThreadPool();

	public static synchronized ExecutorHolder getInstance() {
		if (instance == null) {
			instance = new ExecutorHolder();
		}
		return instance;
	}

	public ExecutorService getExecutor() {
		return executor;
	}
}
