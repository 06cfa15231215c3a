/*
 * Call-button handler for DialogUtils.showPhoneDialog. It records call_Confirm with MobclickAgent,
 * passes the first phone entry to AppUtils.callPhone, then dismisses the dialog.
 */
package com.dordavia.custom;

import android.app.Activity;
import android.content.DialogInterface;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.umeng.analytics.MobclickAgent;

final class CallConfirmListener implements  DialogInterface.OnClickListener {
    final Activity activity;
    final String[] phoneArray;

    CallConfirmListener(Activity activity, String[] strArr) {
        this.activity = activity;
        this.phoneArray = strArr;
    }

    @Override
    @Instrumented
    public void onClick(DialogInterface dialog, int which) {

    VdsAgent.onClick(this,dialog,which);
        MobclickAgent.onEvent(this.activity, "call_Confirm");
        // phoneArray is the same array that showPhoneDialog displayed, so an empty first entry has
        // already been replaced inside it.
        AppUtils.callPhone(this.activity, this.phoneArray[0]);
        dialog.dismiss();
    }
}
