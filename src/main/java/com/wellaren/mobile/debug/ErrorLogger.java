/*
 * Sends an exception's text and stack trace to Android's error log.
 */
package com.wellaren.mobile.debug;

import android.util.Log;

public final class ErrorLogger {
	private static final String TAG = "ErrorLogger";

	public static void log(Exception ex) {
		Log.e(TAG, ex.toString(), ex);
	}
}
