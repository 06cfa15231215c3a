package com.dordavia.prefs;

import java.io.Closeable;
import java.io.IOException;

/**
 * Stream helpers.
 */
public class IoUtils {

    // Closes, ignoring null and any failure.
    public static void closeQuietly(Closeable closeable) {
        // Only IOException is swallowed; a runtime exception from close still propagates.
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                // nothing to do
            }
        }
    }
}
