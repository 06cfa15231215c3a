/*
 * Cancel-button handler for the phone dialog built by DialogUtils.showPhoneDialog. It reports the
 * click to VdsAgent, dismisses the dialog, then records the call_Cancel event with MobclickAgent.
 */
package com.dordavia.custom;

import android.app.Activity;
import android.content.DialogInterface;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.umeng.analytics.MobclickAgent;

final class CallCancelListener implements DialogInterface.OnClickListener {
    final Activity activity;

    CallCancelListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    @Instrumented
    public void onClick(DialogInterface dialog, int which) {

    VdsAgent.onClick(this,dialog,which);
        dialog.dismiss();
        MobclickAgent.onEvent(this.activity, "call_Cancel");
    }
}
