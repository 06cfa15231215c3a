package com.dordavia;

import android.content.DialogInterface;

import com.dordavia.service.AccountUpdateService;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * "去充值": refreshes the account, then goes on to recharge.
 */
class NoviceRechargeListener implements DialogInterface.OnClickListener {
    final ZRBNoviceChannelActivity activity;

    NoviceRechargeListener(ZRBNoviceChannelActivity activity) {
        this.activity = activity;
    }

    @Override
    @Instrumented
    public void onClick(DialogInterface dialog, int which) {
        VdsAgent.onClick(this, dialog, which);
        dialog.dismiss();
        // The card check runs from the callback, only after the refresh completes.
        AccountUpdateService accountUpdateService = new AccountUpdateService(activity, new NoviceRechargeCallback(activity));
        // Progress shows during the refresh; "xinshou" is the source tag for this screen.
        accountUpdateService.setShowProgress(true);
        accountUpdateService.setSource("xinshou");
        accountUpdateService.start();
    }
}
