/*
 * Button handler for the network-error dialog shown by RedemWaitQueryCallback.onFailure. It closes
 * the dialog and finishes the waiting activity; that callback has already stopped polling.
 */
package com.dordavia;

import android.content.DialogInterface;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class RedemWaitNetworkFailListener implements DialogInterface.OnClickListener {

        final RedemWaitQueryCallback queryCallback;

        RedemWaitNetworkFailListener(RedemWaitQueryCallback queryCallback) {
            this.queryCallback = queryCallback;
        }

        @Override
        @Instrumented
        public void onClick(DialogInterface dialog, int which) {
            VdsAgent.onClick(this, dialog, which);
            dialog.dismiss();
            queryCallback.redemWaitActivity.finish();
        }
    }
