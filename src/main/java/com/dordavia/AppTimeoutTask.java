/*
 * Timer task whose only effect, when it fires, is to set the app's timerRunning flag to true.
 */
package com.dordavia;

import java.util.TimerTask;

class AppTimeoutTask extends TimerTask {
  final ZRBV5App app;

  AppTimeoutTask(ZRBV5App app) {
    this.app = app;
  }

  @Override
  public void run() {
    app.timerRunning = true;
  }
}
