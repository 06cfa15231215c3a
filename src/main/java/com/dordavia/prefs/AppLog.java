/*
 * Wraps Android logging under a caller-given tag and puts an arrow before each message; setEnabled
 * turns info output on and off, while errors are always logged.
 */
package com.dordavia.prefs;

import android.util.Log;

public class AppLog {
	private static boolean	enabled	= true;

	public static void logInfo(final String s, final String s2) {
		if (AppLog.enabled) {
			Log.i(s, "-----> " + s2);
		}
	}

	public static void logError(final String s, final String s2) {
		Log.e(s, "-----> " + s2);
	}

	public static void setEnabled(final boolean enabled) {
		AppLog.enabled = enabled;
	}
}
