/*
 * Handles the result of a payment query for PurchaseViewModel after cancelling the payment. A
 * confirmed payment in mode 20001 moves on to the recharge step, reusing the payment's serial id;
 * in mode 20002 it finishes the purchase. An unconfirmed payment or an error number ends the flow
 * with a local broadcast of the completion action naming an unsure or status screen, followed by
 * release of the owner.
 */
package com.dordavia.purchase;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.dordavia.R;
import com.dordavia.ZRBV5App;
import com.dordavia.custom.AppUtils;
import com.dordavia.ui.purchase.PurchaseStatusActivity;
import com.dordavia.ui.purchase.PurchaseUnsureActivity;

import rx.functions.Action1;

class PurchaseQueryHandler implements Action1 {

    final PurchaseViewModel owner;

    PurchaseQueryHandler(PurchaseViewModel owner) {
        this.owner = owner;
    }

    @Override
    public void call(Object o) {
        onQueryResult((PaymentViewModel.PaymentResultEvent) o);
    }

    public void onQueryResult(PaymentViewModel.PaymentResultEvent event) {
        owner.cancelPayment();
        if (event.getErrNo() == 0) {
            // Either the payment status or the query status being 1 counts as a confirmed payment.
            if (owner.payment.status == 1 || owner.payment.queryStatus == 1) {
                // A confirmed payment in any mode besides 20001 and 20002 sends nothing and does
                // not release.
                if (owner.mode.get() == 20001) {
                    // The serial id must be copied before startRecharge; this branch leaves the
                    // owner unreleased, unlike the broadcasting branches.
                    owner.recharge.rechargeSerialId = owner.payment.serialId;
                    owner.startRecharge();
                } else if (owner.mode.get() == 20002) {
                    Intent intent = new Intent("WaitingActivity.ACTION_PAY_OR_RECHARGE_COMPLETE");
                    intent.putExtra("WaitingActivity.EXTRA_KEY_START_CLASS", PurchaseStatusActivity.class);
                    intent.putExtra("status", 20001);
                    // totalAmount is sent as text, through String.valueOf.
                    intent.putExtra("amount", String.valueOf(owner.totalAmount.get()));
                    intent.putExtra("from", owner.mode.get());
                    intent.putExtra("pid", owner.productId);
                    LocalBroadcastManager.getInstance(ZRBV5App.getContext()).sendBroadcast(intent);
                    AppUtils.sendLocalBroadcast("com.zhenrongbao.userChange");
                    owner.release();
                }
            } else {
                // The query succeeded but the payment is unconfirmed, so this opens the status
                // screen with the purchase_unsure string as the message.
                Intent intent = new Intent("WaitingActivity.ACTION_PAY_OR_RECHARGE_COMPLETE");
                intent.putExtra("WaitingActivity.EXTRA_KEY_START_CLASS", PurchaseStatusActivity.class);
                intent.putExtra("status", 20002);
                intent.putExtra("error_msg", owner.context.getString(R.string.purchase_unsure));
                intent.putExtra("from", owner.mode.get());
                intent.putExtra("pid", owner.productId);
                LocalBroadcastManager.getInstance(ZRBV5App.getContext()).sendBroadcast(intent);
                owner.release();
            }
        } else if (event.getErrNo() == -110911) {
            Intent intent = new Intent("WaitingActivity.ACTION_PAY_OR_RECHARGE_COMPLETE");
            intent.putExtra("WaitingActivity.EXTRA_KEY_START_CLASS", PurchaseUnsureActivity.class);
            // from is 10002 in mode 20001 and 10001 otherwise; for example, mode 20002 gives
            // 10001.
            intent.putExtra("from", owner.mode.get() == 20001 ? 10002 : 10001);
            LocalBroadcastManager.getInstance(ZRBV5App.getContext()).sendBroadcast(intent);
            owner.release();
        } else {
            Intent intent = new Intent("WaitingActivity.ACTION_PAY_OR_RECHARGE_COMPLETE");
            intent.putExtra("WaitingActivity.EXTRA_KEY_START_CLASS", PurchaseStatusActivity.class);
            intent.putExtra("status", 20002);
            // Any other error number shows the payment's own text as the message.
            intent.putExtra("error_msg", owner.payment.text);
            intent.putExtra("from", owner.mode.get());
            intent.putExtra("pid", owner.productId);
            LocalBroadcastManager.getInstance(ZRBV5App.getContext()).sendBroadcast(intent);
            owner.release();
        }
    }
}
