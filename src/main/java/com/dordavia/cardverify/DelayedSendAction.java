/*
 * Timer callback that runs sendSmsCode once the constructor's 200 ms startup delay has elapsed.
 * The emitted value is ignored.
 */
package com.dordavia.cardverify;

import rx.functions.Action1;

class DelayedSendAction implements Action1 {
    final SmsCodeViewModel viewModel;

    DelayedSendAction(SmsCodeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void call(Object p1) {
        onDelayElapsed((Long) p1);
    }

    public void onDelayElapsed(Long elapsed) {
        viewModel.sendSmsCode();
    }
}
