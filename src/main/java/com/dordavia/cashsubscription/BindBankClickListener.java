/*
 * Handles the confirm button of the add-bank-card dialog that BookingResponseCallback shows. It
 * closes the dialog, opens SelectBankActivity from the helper's activity and logs an analytics
 * event. The activity is reached through the callback's helper, so that helper's activity must
 * still be set when the button is pressed.
 */
package com.dordavia.cashsubscription;

import android.content.DialogInterface;
import android.content.Intent;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.umeng.analytics.MobclickAgent;
import com.dordavia.ui.bindbank.SelectBankActivity;

import java.util.HashMap;

class BindBankClickListener implements DialogInterface.OnClickListener {

    final BookingResponseCallback parentCallback;

    BindBankClickListener(BookingResponseCallback callback) {
        parentCallback = callback;
    }

    @Override
    @Instrumented
    public void onClick(DialogInterface dialog, int which) {
        VdsAgent.onClick(this, dialog, which);
        dialog.dismiss();
        Intent intent = new Intent(parentCallback.helper.activity, SelectBankActivity.class);
        // Besides the fixed "from" code, the intent carries the caller's class, so
        // SelectBankActivity receives both.
        intent.putExtra("from", 2005);
        intent.putExtra("class", parentCallback.helper.activity.getClass());
        parentCallback.helper.activity.startActivity(intent);

        HashMap<String, String> params = new HashMap<String, String>();
        params.put("KEY_FROM_CLASS", parentCallback.helper.activity.getLocalClassName());
        MobclickAgent.onEvent(parentCallback.helper.activity, "HQ_Appointment_Binding", params);
    }
}
