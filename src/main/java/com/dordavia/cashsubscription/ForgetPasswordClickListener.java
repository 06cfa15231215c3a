/*
 * Handles the confirm button of the set-trade-password dialog from
 * EnterCashSubscriptionHelper.showSetTradePasswordDialog. It closes the dialog and starts
 * ForgetTradePasswdActivity with extras giving this helper's origin tag, the calling activity's
 * class and a "setting" source. It then logs an analytics event carrying that activity's local
 * class name.
 */
package com.dordavia.cashsubscription;

import android.content.DialogInterface;
import android.content.Intent;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.umeng.analytics.MobclickAgent;
import com.dordavia.ui.ForgetTradePasswdActivity;

import java.util.HashMap;

class ForgetPasswordClickListener implements DialogInterface.OnClickListener {

    final EnterCashSubscriptionHelper helper;

    ForgetPasswordClickListener(EnterCashSubscriptionHelper enterHelper) {
        helper = enterHelper;
    }

    @Override
    @Instrumented
    public void onClick(DialogInterface dialog, int which) {
        VdsAgent.onClick(this, dialog, which);
        dialog.dismiss();
        Intent intent = new Intent();
        intent.setClass(helper.activity,
                ForgetTradePasswdActivity.class);
        intent.putExtra("origin", EnterCashSubscriptionHelper.VALUE_ORIGIN);
        intent.putExtra("class", helper.activity.getClass());
        intent.putExtra("from", "setting");
        helper.activity.startActivity(intent);

        HashMap<String, String> params = new HashMap<String, String>();
        params.put("KEY_FROM_CLASS",helper.activity.getLocalClassName()); // 第二个参数为当前Activity名称
        MobclickAgent.onEvent(helper.activity,"HQ_Appointment_Password",params);
    }
}
