/*
 * Resend control for the picture code: like FetchGcodeAction, each call sets the picture-code URL
 * again through fetchGcode.
 */
package com.dordavia.register;

import rx.functions.Action0;

class ResendGcodeAction implements Action0 {
    final RegisterPhoneViewModel viewModel;

    ResendGcodeAction(RegisterPhoneViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void call() {
        viewModel.fetchGcode();
    }
}
