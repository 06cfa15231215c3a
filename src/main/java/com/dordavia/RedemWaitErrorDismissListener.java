/*
 * Closes the dialog that RedemWaitCallback shows for a nonzero error_no on the order request, then
 * finishes the waiting activity reached through that callback.
 */
package com.dordavia;

import android.content.DialogInterface;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class RedemWaitErrorDismissListener implements DialogInterface.OnClickListener {

        final RedemWaitCallback waitCallback;

        RedemWaitErrorDismissListener(RedemWaitCallback waitCallback){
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
