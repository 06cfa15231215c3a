/*
 * Button handler for the dialog that shows a nonzero error_no from a status query in
 * RedemWaitQueryCallback. It closes the dialog and finishes the waiting activity, whose timer that
 * callback has already stopped.
 */
package com.dordavia;

import android.content.DialogInterface;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class RedemWaitQueryErrorListener implements DialogInterface.OnClickListener {

        final RedemWaitQueryCallback queryCallback;

        RedemWaitQueryErrorListener(RedemWaitQueryCallback queryCallback) {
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
