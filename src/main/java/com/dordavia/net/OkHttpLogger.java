/*
 * Logs HTTP traffic under the Android tag "OKHTTP" after hiding the values of session_key, d_id
 * and account_key, in both key=value text and JSON string fields.
 */
package com.dordavia.net;

import android.util.Log;

import java.util.regex.Pattern;

/**
 * OK http logger
 */
class OkHttpLogger implements LoggingInterceptor.Logger {

    private static final Pattern PARAM_PATTERN =
            Pattern.compile("((?:session_key|d_id|account_key)=)[^&\\s]*");

    private static final Pattern JSON_PATTERN =
            Pattern.compile("(\"(?:session_key|d_id|account_key)\"\\s*:\\s*\")[^\"]*(\")");

    @Override
    public void log(String message) {
        Log.i("OKHTTP", mask(message));
    }

    private static String mask(String message) {
        if (message == null) {
            return null;
        }
        // Example: "session_key=abc123&x=1" becomes "session_key=***&x=1"; the value stops at "&"
        // or whitespace.
        String masked = PARAM_PATTERN.matcher(message).replaceAll("$1***");
        // Example: "\"d_id\": \"9f\"" becomes "\"d_id\": \"***\""; only quoted string values are
        // matched.
        return JSON_PATTERN.matcher(masked).replaceAll("$1***$2");
    }
}
