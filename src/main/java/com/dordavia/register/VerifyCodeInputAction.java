/*
 * Stores each value the bound code field emits into RegisterPasswordViewModel.verifyCode, which
 * validateInput requires to be exactly six digits.
 */
package com.dordavia.register;

import rx.functions.Action1;

class VerifyCodeInputAction implements Action1 {
    final RegisterPasswordViewModel viewModel;

    VerifyCodeInputAction(RegisterPasswordViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void call(Object p1) {
        this.setVerifyCode((String) p1);
    }

    public void setVerifyCode(String code) {
        viewModel.verifyCode = code;
    }
}
