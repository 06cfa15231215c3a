package com.dordavia.ui.pay;

import com.dordavia.purchase.PurchaseViewModel;

import rx.functions.Action1;

/**
 * Result of the trade password step: 0 asks for the SMS code, any other code shows the message.
 */
class PayPasswordSubscriber implements Action1<PurchaseViewModel.PurchaseResultEvent> {
    final PayActivity activity;

    PayPasswordSubscriber(PayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(PurchaseViewModel.PurchaseResultEvent event) {
        // A repeated 0 reuses the code view that showCodeStep made the first time.
        if (event.getErrNo() == 0) {
            activity.showCodeStep();
        } else if (!activity.payPresenter.isSessionError(event.getErrNo())) {
            activity.showToast(activity.payPresenter.text);
        }
    }
}
