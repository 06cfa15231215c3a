/*
 * Closes the network-error dialog shown by RedemWaitCallback.onFailure, then finishes the waiting
 * activity, so a failed or empty order request ends the waiting screen.
 */
package com.dordavia;

import android.content.DialogInterface;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class RedemWaitNetworkErrorListener implements DialogInterface.OnClickListener {

        final RedemWaitCallback waitCallback;

        RedemWaitNetworkErrorListener(RedemWaitCallback waitCallback){
            this.waitCallback = waitCallback;
        }

        @Override
        @Instrumented
        public void onClick(DialogInterface dialog, int which) {
            VdsAgent.onClick(this, dialog, which);
            dialog.dismiss();
            waitCallback.redemWaitActivity.finish();
        }
    }
