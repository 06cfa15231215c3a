/*
 * Submit handler for the password step: when validateInput fails it toasts the message left in
 * text, otherwise register sends the registration request.
 */
package com.dordavia.register;

import rx.functions.Action0;

class RegisterSubmitAction implements Action0 {
    final RegisterPasswordViewModel viewModel;

    RegisterSubmitAction(RegisterPasswordViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void call() {
        if (!viewModel.validateInput()) {
            viewModel.postToast(viewModel.text);
        } else {
            viewModel.register();
        }
    }
}
