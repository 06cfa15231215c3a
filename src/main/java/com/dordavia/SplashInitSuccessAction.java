/*
 * Runs on the main thread once the platform has been loaded, and starts loading the splash image.
 */
package com.dordavia;

class SplashInitSuccessAction implements rx.functions.Action1<Object> {
  final SplashInitTask task;

  SplashInitSuccessAction(SplashInitTask task) {
    this.task = task;
  }

  @Override
  public void call(Object result) {
    task.activity.loadSplashImage();
  }
}
