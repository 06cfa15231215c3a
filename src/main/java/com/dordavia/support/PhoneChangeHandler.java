/*
 * Copies each new phone text into FeedbackViewModel.phone, which validate() checks and submit()
 * may send.
 */
package com.dordavia.support;

import rx.functions.Action1;

class PhoneChangeHandler implements Action1<String> {
	final FeedbackViewModel viewModel;

	PhoneChangeHandler(FeedbackViewModel viewModel) {
		this.viewModel = viewModel;
	}

	@Override
	public void call(String s) {
		setPhone(s);
	}

	public void setPhone(String s) {
		this.viewModel.phone = s;
	}
}
