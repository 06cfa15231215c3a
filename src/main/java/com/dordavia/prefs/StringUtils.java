package com.dordavia.prefs;

import android.util.Base64;

/**
 * String checks and the byte/text conversion used to store objects in preferences.
 */
public class StringUtils {

    // null or ""
    public static boolean isEmpty(CharSequence str) {
        // Whitespace counts as content here, unlike in isBlank.
        return str == null || str.length() == 0;
    }

    // null, "" or whitespace only
    public static boolean isBlank(CharSequence str) {
        // trim removes only characters up to U+0020, so an ideographic space counts as content.
        return str == null || str.toString().trim().length() == 0;
    }

    public static String encodeToString(byte[] data) {
        // DEFAULT breaks lines every 76 characters and ends with a newline; decodeToBytes accepts
        // that form.
        return Base64.encodeToString(data, Base64.DEFAULT);
    }

    // Reverse of encodeToString.
    public static byte[] decodeToBytes(String str) {
        return Base64.decode(str, Base64.DEFAULT);
    }
}
