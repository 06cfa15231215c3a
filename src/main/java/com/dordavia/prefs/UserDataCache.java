package com.dordavia.prefs;

import com.dordavia.ZRBV5App;

/**
 * The user data cached by the app.
 */
public class UserDataCache {

    public static void clear() {
        // The same call as LogoutHelper.clearSession.
        ZRBV5App.getInstance().clearUserData();
    }
}
