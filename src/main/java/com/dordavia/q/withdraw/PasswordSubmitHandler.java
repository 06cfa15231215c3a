/*
 * Calls TradePasswordViewModel.submit() when the bound command fires, using the password that was
 * last stored.
 */
package com.dordavia.q.withdraw;

import rx.functions.Action0;

class PasswordSubmitHandler implements Action0 {
	final TradePasswordViewModel viewModel;

	PasswordSubmitHandler(TradePasswordViewModel viewModel) {
		this.viewModel = viewModel;
	}

	@Override
	public void call() {
		this.viewModel.submit();
	}
}
