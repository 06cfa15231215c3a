/*
 * Stores each value the bound phone field emits into RegisterPhoneViewModel.phone; validateInput
 * strips the spaces later.
 */
package com.dordavia.register;

import rx.functions.Action1;

class PhoneInputAction implements Action1 {
    final RegisterPhoneViewModel viewModel;

    PhoneInputAction(RegisterPhoneViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void call(Object p1) {
        this.setPhone((String) p1);
    }

    public void setPhone(String phone) {
        viewModel.phone = phone;
    }
}
