/*
 * Handles a pre-order result for RechargePreActivity: a nonzero error number shows the presenter's
 * text as a toast, otherwise it opens PayActivity with recharge type 20002, the presenter's bank
 * info and amount, and the activity's source.
 */
package com.dordavia.ui.pay;

import android.content.Intent;

import com.dordavia.purchase.RechargeViewModel;

import rx.functions.Action1;

class RechargePreSuccessCallback implements Action1 {
    final RechargePreActivity activity;

    RechargePreSuccessCallback(RechargePreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object o) {
        onPreOrderResult((RechargeViewModel.RechargeError) o);
    }

    public void onPreOrderResult(RechargeViewModel.RechargeError error) {
        if (error.getErrNo() != 0) {
            activity.showToast(activity.rechargePrePresenter.text);
            return;
        }
        Intent intent = new Intent();
        intent.setClass(activity, PayActivity.class);
        intent.putExtra("rechargeType", 20002);
        intent.putExtra("purchaseInfo", activity.rechargePrePresenter.bankInfo);
        // The amount is a string; parseDouble throws NumberFormatException if it is not numeric,
        // which stops the method before startActivity.
        intent.putExtra("actual_amount", Double.parseDouble(activity.rechargePrePresenter.amount));
        intent.putExtra("from", activity.from);
        activity.startActivity(intent);
    }
}
