/*
 * Button handler for the dialog that CustomerServiceQqSubscriber shows when the QQ status is not
 * 1. It cancels the dialog, then opens QQ in the customer-service fragment's activity with a
 * number taken from ConsumeConfig.randomQq().
 */
package com.dordavia.fragment;

import android.content.DialogInterface;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dordavia.custom.AppUtils;
import com.dordavia.prefs.ConsumeConfig;

class CustomerServiceDialogClickListener implements
        DialogInterface.OnClickListener {

    final CustomerServiceQqSubscriber subscriber;

    CustomerServiceDialogClickListener(CustomerServiceQqSubscriber subscriber) {
        this.subscriber = subscriber;
    }

    @Override
    @Instrumented
    public void onClick(DialogInterface dialog, int id) {
        // The click is reported to VdsAgent before the dialog is cancelled.
        VdsAgent.onClick(this, dialog, id);
        dialog.cancel();

        AppUtils.openQq(subscriber.fragment.getActivity(), ConsumeConfig.randomQq());
    }

}
