package com.dordavia.net;

import com.dordavia.request.BaseRequest;

/**
 * Request of the older screens: a BaseRequest whose events go to a RequestCallback.
 */
public class Request extends BaseRequest {

    public void setCallback(RequestCallback callback) {
        // Each call wraps the callback in a new adapter; events reach the callback only while it
        // is registered with RequestManager.
        addListener(new RequestCallbackAdapter(callback));
    }

    /**
     * Another name for setCallback.
     */
    public void setListener(RequestCallback callback) {
        setCallback(callback);
    }
}
