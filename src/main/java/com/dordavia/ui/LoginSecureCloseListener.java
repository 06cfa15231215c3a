/*
 * Click listener for LoginSecureActivity. It reports the click to VdsAgent and then closes the
 * activity without starting any other screen.
 */
package com.dordavia.ui;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class LoginSecureCloseListener implements View.OnClickListener {

    final LoginSecureActivity activity;

    LoginSecureCloseListener(LoginSecureActivity activity) {
        this.activity = activity;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        activity.finish();
    }
}
