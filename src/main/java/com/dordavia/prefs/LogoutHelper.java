package com.dordavia.prefs;

import android.content.Context;

import com.dordavia.ZRBV5App;

/**
 * Clears what a logout leaves behind, after LoginHelper.logout.
 */
public class LogoutHelper {

    // the cached user data of the session
    public static void clearSession(Context context) {
        // The context is not used.
        ZRBV5App.getInstance().clearUserData();
    }

    public static void clearCache(Context context) {
        // Clears the cache that ZRBV5App holds; the context is not used.
        ZRBV5App.getInstance().clearCache();
    }
}
