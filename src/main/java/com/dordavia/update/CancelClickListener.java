/*
 * Negative-button handler for the update prompt: it passes the click to VdsAgent.onClick, then
 * cancels the dialog so the prompt closes without starting a download.
 */
package com.dordavia.update;

import android.content.DialogInterface;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class CancelClickListener implements DialogInterface.OnClickListener {

    final VersionUpdater updater;

    CancelClickListener(VersionUpdater updater) {
        this.updater = updater;
    }

    @Override
    @Instrumented
    public void onClick(DialogInterface dialog, int which) {
        VdsAgent.onClick(this, dialog, which);
        dialog.cancel();
    }
}
