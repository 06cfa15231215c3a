/*
 * Error action for the splash init stream. The throwable is cast and ignored, so a failure skips
 * loading the splash image.
 */
package com.dordavia;

class SplashInitErrorAction implements rx.functions.Action1 {
  final SplashInitTask task;

  SplashInitErrorAction(SplashInitTask task) {
    this.task = task;
  }

  @Override
  public void call(Object o) {
    onError((Throwable) o);
  }

  public void onError(Throwable throwable) {
  }
}
