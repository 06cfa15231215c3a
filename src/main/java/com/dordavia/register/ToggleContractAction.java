/*
 * Flips RegisterPasswordViewModel.contractChecked on each call and posts a ContractToggleEvent on
 * the RxBus. It leaves contractAgreed, which validation reads, unchanged.
 */
package com.dordavia.register;

import com.dordavia.rx.RxBus;

import rx.functions.Action0;

class ToggleContractAction implements Action0 {
    final RegisterPasswordViewModel viewModel;

    ToggleContractAction(RegisterPasswordViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void call() {
        if (viewModel.contractChecked.get()) {
            viewModel.contractChecked.set(false);
        } else {
            viewModel.contractChecked.set(true);
        }

        RxBus.getInstance().post(viewModel.new ContractToggleEvent());
    }
}
