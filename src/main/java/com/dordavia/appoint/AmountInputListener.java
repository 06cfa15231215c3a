/*
 * Stores each string the bound amount field emits in RechargeViewModel.amount, without parsing or
 * checking it; validateAmount reads it later.
 */
package com.dordavia.appoint;

import rx.functions.Action1;

class AmountInputListener implements Action1<String> {

    final RechargeViewModel viewModel;

    AmountInputListener(RechargeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void call(String s) {
        viewModel.amount = s;
    }
}
