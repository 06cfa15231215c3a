/*
 * Runnable that posts the activity's fallbackTask to the handler, so the fallback runs on a later
 * pass of the handler's queue rather than immediately.
 */
package com.dordavia;

/**
 * 投递回退任务
 *
 */
class SplashPostTask implements Runnable {
  final ZRBV5SplashActivity activity;

  SplashPostTask(ZRBV5SplashActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    activity.handler.post(activity.fallbackTask);
  }
}
