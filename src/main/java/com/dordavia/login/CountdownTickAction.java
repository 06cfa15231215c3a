package com.dordavia.login;

import rx.functions.Action1;

/**
 * Timer subscriber: its single tick triggers the device info upload.
 */
class CountdownTickAction implements Action1 {
    final VerifyCodeViewModel viewModel;

    CountdownTickAction(VerifyCodeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void call(Object o) {
        onTick((Long) o);
    }

    public void onTick(Long aLong) {
        viewModel.uploadDeviceInfo();
    }
}
