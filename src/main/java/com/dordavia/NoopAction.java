/*
 * Rx action for the splash screen that accepts any emitted value and does nothing with it.
 */
package com.dordavia;

class NoopAction implements rx.functions.Action1<Object> {
  final ZRBV5SplashActivity activity;

  NoopAction(ZRBV5SplashActivity activity) {
    this.activity = activity;
  }

  @Override
  public void call(Object result) {
  }
}
