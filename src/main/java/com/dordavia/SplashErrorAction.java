/*
 * Rx error action for the splash screen. The value is cast to Throwable and then ignored.
 */
package com.dordavia;

class SplashErrorAction implements rx.functions.Action1 {
  final ZRBV5SplashActivity activity;

  SplashErrorAction(ZRBV5SplashActivity activity) {
    this.activity = activity;
  }

  @Override
  public void call(Object o) {
    onError((Throwable) o);
  }

  public void onError(Throwable throwable) {
  }
}
