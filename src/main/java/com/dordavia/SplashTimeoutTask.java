/*
 * Runnable for the splash timeout. It jumps to the next page and removes any pending timeoutTask
 * callbacks so the timeout does not run again.
 */
package com.dordavia;

/**
 * 超时处理任务
 *
 */
class SplashTimeoutTask implements Runnable {
  final ZRBV5SplashActivity activity;

  SplashTimeoutTask(ZRBV5SplashActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    activity.jumpToNextPage();
    activity.handler.removeCallbacks(activity.timeoutTask);
  }
}
