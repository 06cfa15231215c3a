/*
 * Binds trade-password text changes to TradePasswordViewModel. Each new value is stored and then
 * run through submit() at once.
 */
package com.dordavia.q.withdraw;

import rx.functions.Action1;

class PasswordChangeHandler implements Action1<String> {
	final TradePasswordViewModel viewModel;

	PasswordChangeHandler(TradePasswordViewModel viewModel) {
		this.viewModel = viewModel;
	}

	@Override
	public void call(String s) {
		setPassword(s);
	}

	public void setPassword(String s) {
		this.viewModel.password = s;
		this.viewModel.submit();
	}
}
