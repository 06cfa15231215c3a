/*
 * Stores each received string as the SMS code, which isCodeValid later checks for exactly six
 * digits.
 */
package com.dordavia.purchase;

import rx.functions.Action1;

class SmsCodeSuccessAction implements Action1<String> {

    final SmsCodeViewModel viewModel;

    SmsCodeSuccessAction(SmsCodeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void call(String s) {
        setCode(s);
    }

    public void setCode(String s) {
        viewModel.code = s;
    }
}
