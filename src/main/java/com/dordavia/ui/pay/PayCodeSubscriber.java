package com.dordavia.ui.pay;

import com.dordavia.purchase.SmsCodeViewModel;

import rx.functions.Action1;

/**
 * A well-formed SMS code was entered: the payment is submitted with it.
 */
class PayCodeSubscriber implements Action1<SmsCodeViewModel.SmsCodeValidEvent> {
    final PayActivity activity;

    PayCodeSubscriber(PayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(SmsCodeViewModel.SmsCodeValidEvent event) {
        // Relies on showCodeStep having run, since that is where smsViewModel is made.
        activity.submitWithCode();
    }
}
