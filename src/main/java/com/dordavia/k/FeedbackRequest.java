package com.dordavia.k;

import com.dordavia.request.BaseRequest;

/**
 * Sends feedback.
 */
public class FeedbackRequest extends BaseRequest {
    public FeedbackRequest() {
        // This sets only the path; the base URL is left as it is.
        this.path = "user/feedback";
    }
}
