package com.dordavia.k;

import com.dordavia.prefs.ZrbApiRequest;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

/**
 * Uploads photos; the caller's params (with the files) go out and its handler gets the answer.
 */
public class PhotoUploadRequest extends ZrbApiRequest {
    public PhotoUploadRequest() {
        this.path = "user/uploadpic";
    }

    /**
     * params must already carry the files; this class adds nothing to them.
     */
    public void upload(RequestParams params, AsyncHttpResponseHandler handler) {
        request(params, handler);
    }

    /**
     * Same as upload: either name sends the caller's params to user/uploadpic.
     */
    public void execute(RequestParams params, AsyncHttpResponseHandler handler) {
        request(params, handler);
    }
}
