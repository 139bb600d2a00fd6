package com.dj.xx.xixian.util;

/**
 * Log 工具
 * 
 */
public final class LogUtil {

	private static final String TAG = "息县";

	/**
	 * Both methods have empty bodies, so messages and throwables passed here produce no output.
	 */
	public static void e(Class<?> cls, String msg, Throwable tr) {
	}

	public static void d(Class<?> cls, String msg) {
	}

	/**
	 * Don't let anyone instantiate this class.
	 */
	private LogUtil() {
	}
}
