/*
 * Rx action for bind-card-required events. It starts SelectBankActivity from the purchase
 * activity, and the event's contents are never read.
 */
package com.dordavia.ui.purchase;

import android.content.Intent;

import com.dordavia.ui.bindbank.SelectBankActivity;
import com.dordavia.coupon.PurchaseViewModel.BindCardRequiredEvent;

import rx.functions.Action1;

class OpenBankSelectAction implements Action1 {
    final PurchaseActivity activity;

    OpenBankSelectAction(PurchaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object o) {
        openBankSelect(((BindCardRequiredEvent) o));
    }

    public void openBankSelect(BindCardRequiredEvent event) {
        Intent intent = new Intent();
        intent.setClass(activity, SelectBankActivity.class);
        // The receiving activity gets an int under the "from" key, and this caller passes 2001.
        intent.putExtra("from", 2001);
        activity.startActivity(intent);
    }
}
