/*
 * Handles the feedback submission response for FeedbackViewModel, whose submit() turns
 * submitEnabled off. A JSON body always produces a FeedbackResultEvent carrying error_no. A
 * nonzero error_no, a non-success response, an empty body or a failure turns submitEnabled back
 * on, and a nonzero error_no also stores error_message in text.
 */
package com.dordavia.support;

import org.json.JSONObject;

import com.dordavia.net.ApiCallback;
import com.dordavia.rx.RxBus;

import retrofit.Response;
import retrofit.Retrofit;

class FeedbackCallback extends ApiCallback<JSONObject> {
	final FeedbackViewModel viewModel;

	FeedbackCallback(FeedbackViewModel viewModel) {
		this.viewModel = viewModel;
	}

	@Override
	public void onResponse(Response<JSONObject> response, Retrofit retrofit) {
		super.onResponse(response, retrofit);
		if (response.isSuccess() && response.body() != null) {
			JSONObject result = response.body();
			if (result != null) {
				// optInt yields 0 when error_no is absent, which takes the success path.
				int errNo = result.optInt("error_no");
				if (errNo != 0) {
					viewModel.submitEnabled.set(true);
					viewModel.text = result.optString(
							"error_message");
				}
				RxBus.getInstance().post(
						viewModel.new FeedbackResultEvent(
								errNo));
			}
		} else {
			// A non-success status or empty body enables submit again so the user can retry.
			viewModel.submitEnabled.set(true);
		}
	}

	@Override
	public void onFailure(Throwable throwable) {
		super.onFailure(throwable);
		viewModel.submitEnabled.set(true);
	}
}
