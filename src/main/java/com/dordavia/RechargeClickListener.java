package com.dordavia;

import android.content.DialogInterface;

import com.dordavia.service.AccountUpdateService;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * "去充值": refreshes the account, then checks the bank card and goes on to recharge.
 */
class RechargeClickListener implements DialogInterface.OnClickListener {
    final ZRBResetTradePassActivity activity;

    RechargeClickListener(ZRBResetTradePassActivity activity) {
        this.activity = activity;
    }

    @Override
    @Instrumented
    public void onClick(DialogInterface dialog, int which) {
        VdsAgent.onClick(this, dialog, which);
        dialog.dismiss();
        // A new service on each tap; the card check and recharge follow from that service, not
        // from this listener.
        new AccountUpdateService(activity).start();
    }
}
