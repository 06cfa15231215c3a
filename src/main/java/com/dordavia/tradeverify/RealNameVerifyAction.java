/*
 * Command action behind verifyCommand. Each call runs the view model's validate-then-request
 * verify.
 */
package com.dordavia.tradeverify;

import rx.functions.Action0;

class RealNameVerifyAction implements Action0 {
    final RealNameViewModel viewModel;

    RealNameVerifyAction(RealNameViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void call() {
        viewModel.verify();
    }
}
