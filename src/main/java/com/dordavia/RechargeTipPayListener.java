package com.dordavia;

import com.dordavia.custom.AppUtils;
import com.dordavia.service.BankService;

/**
 * After the recharge: a paid one refreshes the user's screens and closes the tip; otherwise the
 * plugin's message is shown.
 */
class RechargeTipPayListener implements BankService.RechargeListener {
    final ZRBRechargeTipActivity activity;

    RechargeTipPayListener(ZRBRechargeTipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRechargeResult(boolean paid, String message) {
        if (paid) {
            // The broadcast goes out before the tip closes; a failed recharge keeps the tip open
            // and only shows the message.
            AppUtils.sendLocalBroadcast("com.zhenrongbao.userChange");
            activity.finish();
        } else {
            activity.showToast(message);
        }
    }
}
