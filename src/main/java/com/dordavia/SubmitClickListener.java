package com.dordavia;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * Takes the typed feedback and sends it.
 */
class SubmitClickListener implements View.OnClickListener {
    final FeedbackActivity activity;

    SubmitClickListener(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // The typed text is stored on the activity first, before submitFeedback runs.
        activity.feedbackContent = activity.feedbackEdit.getText().toString();
        activity.submitFeedback();
    }
}
