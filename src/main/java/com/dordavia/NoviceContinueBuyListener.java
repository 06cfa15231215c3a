package com.dordavia;

import android.content.DialogInterface;
import android.content.Intent;

import com.dordavia.entity.Coupon;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * "继续购买": goes on to confirm the purchase with the selected red packet, though it is worth more
 * than the amount.
 */
class NoviceContinueBuyListener implements DialogInterface.OnClickListener {
    final ZRBNoviceChannelActivity activity;
    /**
     * Fixed when the dialog is built, so later edits to the field do not change the amount sent.
     */
    final int amount;

    NoviceContinueBuyListener(ZRBNoviceChannelActivity activity, int amount) {
        this.activity = activity;
        this.amount = amount;
    }

    @Override
    @Instrumented
    public void onClick(DialogInterface dialog, int which) {
        VdsAgent.onClick(this, dialog, which);
        dialog.dismiss();
        // selectedCouponIndex must be a valid index into coupons when this runs.
        Coupon coupon = activity.coupons.get(activity.selectedCouponIndex);
        Intent intent = new Intent(activity, ZRBNoviceConfirmActivity.class);
        intent.putExtra("amount", amount);
        intent.putExtra("compound_year_rate", activity.compoundYearRate);
        intent.putExtra("weight_profit_years_percent", activity.weightProfitYearsPercent);
        intent.putExtra("additional", activity.additionalRate);
        intent.putExtra("from", 104);
        intent.putExtra("coupon_id", coupon.getId());
        intent.putExtra("coupon_type", coupon.getType());
        intent.putExtra("coupon_amount", (int) coupon.getAmount());
        // Amount to pay is amount minus the coupon, floored at 0: 100 with a 150 coupon gives 0;
        // 100 with 30 gives 70. Coupon amounts are cut to whole units.
        intent.putExtra("actual_amount", amount - (int) coupon.getAmount() > 0 ? amount - (int) coupon.getAmount() : 0);
        // Type names are keyed by the type as a string.
        intent.putExtra("coupon_name", activity.couponTypeNames.get(String.valueOf(coupon.getType())));
        activity.startActivity(intent);
    }
}
