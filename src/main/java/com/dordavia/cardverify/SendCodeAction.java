/*
 * Command action bound to the code button. Each invocation asks the view model to send a code.
 */
package com.dordavia.cardverify;

import rx.functions.Action0;

class SendCodeAction implements Action0 {
    final SmsCodeViewModel viewModel;

    SendCodeAction(SmsCodeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void call() {
        viewModel.sendSmsCode();
    }
}
