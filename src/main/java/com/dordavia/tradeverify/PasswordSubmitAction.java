/*
 * Stores the submitted password on PasswordSubmitViewModel and then broadcasts
 * PasswordSubmittedEvent on RxBus. The field is written first, so the value is already in place
 * before any subscriber receives the event.
 */
package com.dordavia.tradeverify;

import com.dordavia.rx.RxBus;

import rx.functions.Action1;

class PasswordSubmitAction implements Action1<String> {
    final PasswordSubmitViewModel viewModel;

    PasswordSubmitAction(PasswordSubmitViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void call(String s) {
        onPasswordSubmitted(s);
    }

    public void onPasswordSubmitted(String s) {
        viewModel.password = s;
        RxBus.getInstance().post(viewModel.new PasswordSubmittedEvent());
    }
}
