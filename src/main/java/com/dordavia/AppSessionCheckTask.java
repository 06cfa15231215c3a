/*
 * Checks the locally saved user on the app object. If a stored token exists and the saved user has
 * no session key, it copies the token into the user and saves it. A user with a session key then
 * marks user data as loaded; otherwise user data is cleared.
 */
package com.dordavia;

import com.dordavia.model.User;
import com.dordavia.prefs.AppPreferences;
import com.dordavia.prefs.StringUtils;

class AppSessionCheckTask implements Runnable {
  final ZRBV5App app;

  AppSessionCheckTask(ZRBV5App app) {
    this.app = app;
  }

  @Override
  public void run() {
    User localUser = app.readUser();
    // The backfill needs all three conditions, so a missing user or an empty token skips it.
    if (!StringUtils.isEmpty(AppPreferences.getInstance().getUToken()) && localUser != null
        && StringUtils.isEmpty(localUser.getSession_key())) {
      localUser.setSession_key(AppPreferences.getInstance().getUToken());
      // The user is saved here so later reads of the user see the session key.
      app.saveUser(localUser);
    }

    if (localUser != null && !StringUtils.isEmpty(localUser.getSession_key())) {
      app.userDataLoaded = true;
      return;
    }

    app.clearUserData();
  }
}
