/*
 * Handles a click on the call control of ZRBSystemUpdateActivity by showing a cancelable
 * confirmation dialog. No call is made here; only the dialog's confirm button, handled by
 * CallConfirmListener, starts one.
 */
package com.dordavia;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dordavia.custom.DialogUtils;

class CallServiceClickListener implements View.OnClickListener {

    /**
     * CallConfirmListener reaches the activity through this field when it starts the call.
     */
    final ZRBSystemUpdateActivity systemUpdateActivity;

        CallServiceClickListener(ZRBSystemUpdateActivity systemUpdateActivity) {
            this.systemUpdateActivity = systemUpdateActivity;
        }

        @Override
        @Instrumented
        public void onClick(View v) {
            VdsAgent.onClick(this, v);
            DialogUtils.showCancelableDialog(systemUpdateActivity, "您确定要拨打5550-0100?",
                    "确定", new CallConfirmListener(this));
        }
}
