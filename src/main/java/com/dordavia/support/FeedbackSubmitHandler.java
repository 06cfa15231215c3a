/*
 * Validates when submit fires. It then either toasts the message validate() just stored in text or
 * starts the request.
 */
package com.dordavia.support;

import rx.functions.Action0;

class FeedbackSubmitHandler implements Action0 {
	final FeedbackViewModel viewModel;

	FeedbackSubmitHandler(FeedbackViewModel viewModel) {
		this.viewModel = viewModel;
	}

	@Override
	public void call() {
		if (!this.viewModel.validate()) {
			viewModel.postToast(this.viewModel.text);
		} else {
			this.viewModel.submit();
		}
	}
}
