// Stands in for Umeng social's log helper (scrambled com.umeng.socialize.utils.j in the callers):
// writes to the Android log.
package com.umeng.socialize.utils;

public class Log {
    public static void e(String tag, String message) {
        android.util.Log.e(tag, message);
    }
}
