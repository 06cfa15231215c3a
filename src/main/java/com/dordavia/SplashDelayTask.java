/*
 * Runnable that leaves the splash screen. It jumps to the next page and then removes any pending
 * jumpTask callbacks from the handler.
 */
package com.dordavia;

/**
 * 延迟处理任务
 *
 */
class SplashDelayTask implements Runnable {
  final ZRBV5SplashActivity activity;

  SplashDelayTask(ZRBV5SplashActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    activity.jumpToNextPage();
    activity.handler.removeCallbacks(activity.jumpTask);
  }
}
