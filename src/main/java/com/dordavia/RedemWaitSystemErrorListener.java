/*
 * Button handler for the system-error dialog that RedemWaitQueryCallback shows when a queried
 * trade has status 2. It closes the dialog and finishes the waiting activity, whose timer is
 * already stopped.
 */
package com.dordavia;

import android.content.DialogInterface;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class RedemWaitSystemErrorListener implements DialogInterface.OnClickListener {

        final RedemWaitQueryCallback queryCallback;

        RedemWaitSystemErrorListener(RedemWaitQueryCallback queryCallback) {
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
