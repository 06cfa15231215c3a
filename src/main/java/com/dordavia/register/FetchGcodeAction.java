/*
 * Bound to the picture-code image: each call asks the phone view model to set a fresh picture-code
 * URL.
 */
package com.dordavia.register;

import rx.functions.Action0;

class FetchGcodeAction implements Action0 {
    final RegisterPhoneViewModel viewModel;

    FetchGcodeAction(RegisterPhoneViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void call() {
        viewModel.fetchGcode();
    }
}
