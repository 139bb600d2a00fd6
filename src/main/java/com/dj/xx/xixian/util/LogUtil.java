/*
 * Static helpers that write Android error and debug logs under one fixed tag. Each message is
 * prefixed with the simple name of the class passed in.
 */
package com.dj.xx.xixian.util;

import android.util.Log;

/**
 * Log 工具
 * 
 */
public final class LogUtil {

	private static final String TAG = "息县";

	public static void e(Class<?> cls, String msg, Throwable tr) {
		Log.e(TAG, cls.getSimpleName() + ": " + msg, tr);
	}

	public static void d(Class<?> cls, String msg) {
		Log.d(TAG, cls.getSimpleName() + ": " + msg);
	}

	/**
	 * Don't let anyone instantiate this class.
	 */
	private LogUtil() {
	}
}
