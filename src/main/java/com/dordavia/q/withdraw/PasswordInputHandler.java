/*
 * Stores each new text value as the trade password without validating or submitting, unlike
 * PasswordChangeHandler.
 */
package com.dordavia.q.withdraw;

import rx.functions.Action1;

class PasswordInputHandler implements Action1<String> {
	final TradePasswordViewModel viewModel;

	PasswordInputHandler(TradePasswordViewModel viewModel) {
		this.viewModel = viewModel;
	}

	@Override
	public void call(String s) {
		setPasswordInput(s);
	}

	public void setPasswordInput(String s) {
		this.viewModel.password = s;
	}
}
