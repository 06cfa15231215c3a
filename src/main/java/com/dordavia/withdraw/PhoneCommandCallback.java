/*
 * Stores the bound value as phoneNumber and at once calls requestSmsCode, so each value pushed
 * through phoneCommand starts the verify-then-pay chain.
 */
package com.dordavia.withdraw;

import rx.functions.Action1;

class PhoneCommandCallback implements Action1 {

    final PaymentViewModel viewModel;

    PhoneCommandCallback(PaymentViewModel paymentViewModel) {
        this.viewModel = paymentViewModel;
    }

    @Override
    public void call(Object o) {
        setPhoneNumber((String) o);
    }

    public void setPhoneNumber(String phoneNumber) {
        this.viewModel.phoneNumber = phoneNumber;
        this.viewModel.requestSmsCode();
    }
}
