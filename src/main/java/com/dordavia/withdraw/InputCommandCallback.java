/*
 * Stores the bound input as PaymentViewModel.phoneNumber for requestSmsCode to read later; unlike
 * PhoneCommandCallback, no request starts here.
 */
package com.dordavia.withdraw;

import rx.functions.Action1;

class InputCommandCallback implements Action1 {
    final PaymentViewModel viewModel;

    InputCommandCallback(PaymentViewModel paymentViewModel) {
       this.viewModel = paymentViewModel;
    }

    @Override
    public void call(Object o) {
        setPhoneNumber((String) o);
    }

    public void setPhoneNumber(String phoneNumber) {
        this.viewModel.phoneNumber = phoneNumber;
    }
}
