/*
 * Negative-button handler of the error report dialog. It reports the click to VdsAgent, dismisses
 * the dialog and asks ActivityManager2 to finish all activities, using the context it was built
 * with.
 */
package com.dordavia.custom;

import android.content.Context;
import android.content.DialogInterface;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dordavia.base.ActivityManager2;

final class DismissListener2 implements DialogInterface.OnClickListener {
    final Context context;

    DismissListener2(Context context) {
        this.context = context;
    }

    @Override
    @Instrumented
    public void onClick(DialogInterface dialog, int which) {
        VdsAgent.onClick(this,dialog,which);
        dialog.dismiss();
        ActivityManager2.getInstance().finishAll(context);
    }
}
