package com.dordavia.login;

import rx.functions.Action1;

/**
 * Single timer tick that uploads device info for the login screen.
 */
class DeviceReportTickAction implements Action1 {
    final LoginViewModel viewModel;

    DeviceReportTickAction(LoginViewModel viewModel) {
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
