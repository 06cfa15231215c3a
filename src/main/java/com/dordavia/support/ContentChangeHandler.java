/*
 * Copies each new feedback text into FeedbackViewModel.content, which validate() and submit() read
 * later.
 */
package com.dordavia.support;

import rx.functions.Action1;

class ContentChangeHandler implements Action1<String> {
	final FeedbackViewModel viewModel;

	ContentChangeHandler(FeedbackViewModel viewModel) {
		this.viewModel = viewModel;
	}

	@Override
	public void call(String s) {
		setContent(s);
	}

	public void setContent(String s) {
		this.viewModel.content = s;
	}
}
