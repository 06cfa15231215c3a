/*
 * On submit, toasts the message isCodeValid stored in text when the code is not exactly six
 * digits; otherwise posts SmsCodeValidEvent.
 */
package com.dordavia.purchase;

import com.dordavia.rx.RxBus;

import rx.functions.Action0;

class SmsCodeClickAction implements Action0 {

    final SmsCodeViewModel viewModel;

    SmsCodeClickAction(SmsCodeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void call() {
        if (!viewModel.isCodeValid()) {
            viewModel.postToast(viewModel.text);
        } else {
            RxBus.getInstance().post(viewModel.new SmsCodeValidEvent());
        }
    }
}
