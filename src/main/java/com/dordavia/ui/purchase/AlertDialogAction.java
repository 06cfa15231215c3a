/*
 * Rx action for card-error events. It shows a dialog that cannot be cancelled, with the view
 * model's current message. Its only button dismisses the dialog and finishes the purchase
 * activity.
 */
package com.dordavia.ui.purchase;

import com.dordavia.custom.DialogUtils;
import com.dordavia.coupon.PurchaseViewModel.CardErrorEvent;

import rx.functions.Action1;

class AlertDialogAction implements Action1 {
    final PurchaseActivity activity;

    AlertDialogAction(PurchaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object o) {
        showKnownDialog((CardErrorEvent) o);
    }

    public void showKnownDialog(CardErrorEvent event) {
        DialogUtils.showNonCancelableDialog(activity, activity.viewModel.message, "知道了", new FinishOnClickListener(this));
    }
}
