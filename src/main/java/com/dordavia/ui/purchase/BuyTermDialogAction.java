/*
 * Rx action for coupon-applied events. When a pending coupon exists, it shows a two-button dialog
 * stating the purchase terms: one button clears the amount input, the other confirms the purchase.
 */
package com.dordavia.ui.purchase;

import com.dordavia.R;
import com.dordavia.custom.DialogUtils;
import com.dordavia.prefs.AmountCalculator;
import com.dordavia.prefs.TextFormatter;
import com.dordavia.coupon.PurchaseViewModel.CouponAppliedEvent;

import rx.functions.Action1;

class BuyTermDialogAction implements Action1 {
    final PurchaseActivity activity;

    BuyTermDialogAction(PurchaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object o) {
        showBuyTermDialog(((CouponAppliedEvent) o));
    }

    public void showBuyTermDialog(CouponAppliedEvent event) {
        // With no pending coupon the event is dropped and no dialog appears.
        if (activity.viewModel.pendingCoupon != null) {

            // Double.valueOf throws NumberFormatException if amountInput is not numeric, so the
            // input must already hold a number when this runs.
            String buyCounts = TextFormatter.formatFloorAlt2(AmountCalculator.calculate(activity.viewModel.pendingCoupon.getLimit(), Double.valueOf(activity.viewModel.amountInput)));
            String discount = TextFormatter.formatFloorAlt2(activity.viewModel.pendingCoupon.getAmount());
            String total = TextFormatter.formatFloorAlt2(activity.viewModel.pendingCoupon.getLimit());
            // The three values fill buy_term_text's format specifiers in order: the calculated
            // count, the discount and the limit.
            final String msg = String.format(activity.getResources().getString(R.string.buy_term_text),
                    buyCounts,
                    discount,
                    total);

            DialogUtils.showTwoButtonDialog(
                    activity,
                    msg,
                    "重新输入",
                    new RetryInputClickListener(this), "继续购买", new ContinueBuyClickListener(this));
        }
    }
}
