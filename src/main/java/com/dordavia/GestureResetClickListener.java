/*
 * Click handler for password recovery. It reports the click to the analytics agent and then logs
 * the user out through the gesture activity.
 */
package com.dordavia;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * 密码找回
 *
 */
class GestureResetClickListener implements View.OnClickListener {
  final GesturePasswordActivity activity;

  GestureResetClickListener(GesturePasswordActivity activity) {
    this.activity = activity;
  }

  @Instrumented
  @Override
  public void onClick(View v) {
    VdsAgent.onClick(this, v);
    activity.logout();
  }
}
