package com.dordavia.k;

import com.dordavia.net.ApiClient;
import com.dordavia.request.BaseRequest;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

/**
 * Uploads photos; the caller's params (with the files) and handler get the answer.
 */
public class PhotoUploadRequest extends BaseRequest {
    public PhotoUploadRequest() {
        this.path = "user/uploadpic";
    }

    public void upload(RequestParams params, AsyncHttpResponseHandler handler) {
        httpClient.post(ApiClient.getInstance().getServerDomain().getZrbDomain() + "v400/" + path, params, handler);
    }

    public void execute(RequestParams params, AsyncHttpResponseHandler handler) {
        upload(params, handler);
    }
}
