/*
 * Receives each text value the bound code field emits and stores it as
 * RegisterPhoneViewModel.verifyCode, which validateInput and register read later.
 */
package com.dordavia.register;

import rx.functions.Action1;

class CodeInputAction implements Action1 {
    final RegisterPhoneViewModel viewModel;

    CodeInputAction(RegisterPhoneViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void call(Object p1) {
        this.setCode((String) p1);
    }

    public void setCode(String code) {
        viewModel.verifyCode = code;
    }
}
