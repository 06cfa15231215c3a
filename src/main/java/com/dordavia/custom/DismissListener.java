/*
 * Button handler that only reports the click to VdsAgent and dismisses the dialog.
 * DialogUtils.showCancelableDialog uses it for its cancel button.
 */
package com.dordavia.custom;

import android.content.DialogInterface;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class DismissListener implements DialogInterface.OnClickListener {
    DismissListener() {
    }

    @Override
    @Instrumented
    public void onClick(DialogInterface dialog, int which) {

    VdsAgent.onClick(this,dialog,which);
        dialog.dismiss();
    }
}
