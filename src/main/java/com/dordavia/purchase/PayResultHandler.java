/*
 * Turns the end of a recharge poll into one local broadcast of the pay-or-recharge-complete
 * action, whose extras name the screen to start and what it shows. The owner's recharge is
 * cancelled and the owner released first. Then the event's error number and the recharge status
 * pick the target: the unsure, success or status screen.
 */
package com.dordavia.purchase;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.dordavia.ZRBV5App;
import com.dordavia.custom.AppUtils;
import com.dordavia.ui.purchase.PurchaseStatusActivity;
import com.dordavia.ui.purchase.PurchaseSuccessActivity;
import com.dordavia.ui.purchase.PurchaseUnsureActivity;

import rx.functions.Action1;

class PayResultHandler implements Action1 {

    final PurchaseViewModel owner;

    PayResultHandler(PurchaseViewModel owner) {
        this.owner = owner;
    }

    @Override
    public void call(Object o) {
        onPayResult((RechargePollViewModel.RechargePollEvent) o);
    }

    public void onPayResult(RechargePollViewModel.RechargePollEvent event) {
        owner.cancelRecharge();
        owner.release();
        if (event.getErrNo() == 0) {
            Intent intent = new Intent("WaitingActivity.ACTION_PAY_OR_RECHARGE_COMPLETE");
            // Status 0 and 1 name a screen; any other status still broadcasts, but with no
            // start-class extra.
            switch (owner.recharge.status) {
                case 0:
                    intent.putExtra("WaitingActivity.EXTRA_KEY_START_CLASS", PurchaseUnsureActivity.class);
                    intent.putExtra("from", 10002);
                    break;
                case 1:
                    // The user-change broadcast goes out before the completion broadcast at the
                    // end of the method.
                    AppUtils.sendLocalBroadcast("com.zhenrongbao.userChange");
                    intent.putExtra("WaitingActivity.EXTRA_KEY_START_CLASS", PurchaseSuccessActivity.class);
                    intent.putExtra("purchaseInfo", owner.purchaseInfo);
                    intent.putExtra("mobclick", owner.payMode);
                    intent.putExtra("pid", owner.productId);
                    // Products 1 and 201 get no compound_status extra.
                    if (owner.productId != 1 && owner.productId != 201)
                        intent.putExtra("compound_status", owner.compoundStatus);
                    intent.putExtra("buyAmount", owner.amount);
                    intent.putExtra("accountPay", owner.walletPayAmount.get());
                    intent.putExtra("bankPay", owner.rechargeAmount.get());
                    intent.putExtra("couponAmount", owner.unitAmount);
                default:
                    break;
            }
            LocalBroadcastManager.getInstance(ZRBV5App.getContext()).sendBroadcast(intent);
        } else if (event.getErrNo() == -110911) {
            Intent intent = new Intent("WaitingActivity.ACTION_PAY_OR_RECHARGE_COMPLETE");
            intent.putExtra("WaitingActivity.EXTRA_KEY_START_CLASS", PurchaseUnsureActivity.class);
            intent.putExtra("from", 10002);
            LocalBroadcastManager.getInstance(ZRBV5App.getContext()).sendBroadcast(intent);
        } else {
            Intent intent = new Intent("WaitingActivity.ACTION_PAY_OR_RECHARGE_COMPLETE");
            intent.putExtra("WaitingActivity.EXTRA_KEY_START_CLASS", PurchaseStatusActivity.class);
            // Failure is reported as status 20002 with from 20003, using the recharge's own text
            // as the message.
            intent.putExtra("status", 20002);
            intent.putExtra("error_msg", owner.recharge.text);
            intent.putExtra("from", 20003);
            intent.putExtra("pid", owner.productId);
            // The recharge amount is attached only while owner.loading is set, and is marked by
            // hasRechargeBehavior 1.
            if (owner.loading.get()) {
                intent.putExtra("hasRechargeBehavior", 1);
                intent.putExtra("bankPay", owner.rechargeAmount.get());
            }
            LocalBroadcastManager.getInstance(ZRBV5App.getContext()).sendBroadcast(intent);
        }
    }
}
