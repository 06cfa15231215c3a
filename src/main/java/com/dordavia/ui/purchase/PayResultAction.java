/*
 * Rx action for recharge-code events. A nonzero code shows the view model's message as a toast.
 * Code 0 opens PayActivity with the amount, the purchase info, the coupon data and extras that
 * depend on the product type.
 */
package com.dordavia.ui.purchase;

import android.content.Intent;

import com.dordavia.ui.pay.PayActivity;
import com.dordavia.coupon.PurchaseViewModel.RechargeCodeEvent;

import rx.functions.Action1;

class PayResultAction implements Action1 {
    final PurchaseActivity activity;

    PayResultAction(PurchaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object o) {
        onPayResult(((RechargeCodeEvent) o));
    }

    public void onPayResult(RechargeCodeEvent event) {
        if (event.getCode() != 0) {
            activity.showToast(activity.viewModel.message);
        }
        else {
            Intent intent = new Intent();
            intent.setClass(activity, PayActivity.class);
            intent.putExtra("mobclick", activity.getIntent().getIntExtra("mobclick", 0));
            intent.putExtra("rechargeType", 20001);
            // buyAmount is parsed from the text input, so a non-numeric amountInput throws
            // NumberFormatException here.
            intent.putExtra("buyAmount", Double.valueOf(activity.viewModel.amountInput));
            intent.putExtra("purchaseInfo", activity.viewModel.purchaseInfo);
            intent.putExtra("actual_amount", activity.viewModel.requiredAmount);
            // Without a selected coupon, coupon_id is -1 and coupon_amount is 0.0, so PayActivity
            // receives defaults rather than no coupon data.
            intent.putExtra("coupon_id", activity.viewModel.selectedCoupon == null ? -1 : activity.viewModel.selectedCoupon.getId());
            intent.putExtra("coupon_amount", activity.viewModel.selectedCoupon == null ? 0.0 : activity.viewModel.selectedCoupon.getAmount());
            intent.putExtra("pid", activity.viewModel.productType.get());
            // end_date is sent only for product type 21, and compound_status is skipped only for
            // types 1 and 201. For example, type 21 gets both extras, while type 1 gets neither.
            if (activity.viewModel.productType.get() == 21){
                intent.putExtra("end_date", activity.viewModel.endDate.get());
            }
            if (activity.viewModel.productType.get() != 1 && activity.viewModel.productType.get() != 201) {
                intent.putExtra("compound_status", activity.viewModel.selectedCouponIndex);
            }
            activity.startActivity(intent);
        }
    }
}
