/*
 * Handler for the single button of DialogUtils.showIncomeDialog. It reports the click to VdsAgent,
 * dismisses the dialog and records call_Cancel with MobclickAgent, the same event id that
 * CallCancelListener sends.
 */
package com.dordavia.custom;

import android.app.Activity;
import android.content.DialogInterface;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.umeng.analytics.MobclickAgent;

final class IncomeDialogListener implements  DialogInterface.OnClickListener {
    final Activity activity;

    IncomeDialogListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    @Instrumented
    public void onClick(DialogInterface dialog, int which) {

        VdsAgent.onClick(this, dialog, which);
        dialog.dismiss();
        MobclickAgent.onEvent(this.activity, "call_Cancel");
    }
}
