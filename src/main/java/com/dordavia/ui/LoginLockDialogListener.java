/*
 * Click listener for the locked-password dialog that LoginResultCallback shows. It reports the
 * click to VdsAgent, cancels the dialog and then opens the forget-password screen through the
 * callback's activity.
 */
package com.dordavia.ui;

import android.content.DialogInterface;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class LoginLockDialogListener implements DialogInterface.OnClickListener {

    final LoginResultCallback callback;

    LoginLockDialogListener(LoginResultCallback callback) {
        this.callback = callback;
    }

    @Override
    @Instrumented
    public void onClick(DialogInterface dialog, int which) {
        VdsAgent.onClick(this, dialog, which);
        dialog.cancel();
        callback.activity.openForgetPassword();
    }
}
