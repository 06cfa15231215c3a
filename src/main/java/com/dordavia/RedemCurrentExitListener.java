/*
 * Dialog button handler that dismisses its dialog and finishes ZRBRedemCurrentActivity, so the
 * button closes the redemption screen.
 */
package com.dordavia;

import android.content.DialogInterface;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * Redem current exit listener: call when exit.
 */
class RedemCurrentExitListener implements DialogInterface.OnClickListener {

    final ZRBRedemCurrentActivity redemCurrentActivity;

    RedemCurrentExitListener(ZRBRedemCurrentActivity redemCurrentActivity) {
        this.redemCurrentActivity = redemCurrentActivity;
    }

    @Override
    @Instrumented
    public void onClick(DialogInterface dialog, int which) {
        VdsAgent.onClick(this, dialog, which);
        // The dialog is dismissed before finish so it does not outlive the activity window it
        // belongs to.
        dialog.dismiss();
        redemCurrentActivity.finish();
    }
}
