package com.dordavia.ui.customer;

import com.dordavia.support.FeedbackViewModel;

/**
 * Turns the feedback result into a toast, and closes the screen on success.
 */
class FeedBackResultHandler implements rx.functions.Action1 {

    final FeedBackActivity activity;

    FeedBackResultHandler(FeedBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object event) {
        onFeedBackResult((FeedbackViewModel.FeedbackResultEvent) event);
    }

    public void onFeedBackResult(FeedbackViewModel.FeedbackResultEvent event) {
        // A code of 0 means success. Any other code shows the presenter's text and keeps
        // the form open.
        if (event.getErrNo() != 0) {
            activity.showToast(activity.presenter.text);
        } else {
            activity.showToast("感谢您的反馈");
            activity.finish();
        }
    }
}
