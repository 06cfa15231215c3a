package com.dordavia.net;

import com.dordavia.RequestManager;
import com.dordavia.callback.ApiResponse;
import com.dordavia.callback.RequestListener;

/**
 * Passes a Request's events to its RequestCallback while that callback is registered with
 * RequestManager (a screen registers in onCreate and unregisters in onDestroy).
 */
class RequestCallbackAdapter implements RequestListener {
    /**
     * This is the object passed to isRegistered on every event.
     */
    final RequestCallback callback;

    RequestCallbackAdapter(RequestCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onRequestStart(ApiResponse response) {
        // Checked on each event, not once, so a screen that unregisters mid-request gets no later
        // call, hideLoading included.
        if (RequestManager.getInstance().isRegistered(callback)) {
            // Assumes the source is a Request; any other ApiResponse throws ClassCastException
            // here.
            callback.showLoading((Request) response);
        }
    }

    @Override
    public void onResponse(ApiResponse response, String results) {
        if (RequestManager.getInstance().isRegistered(callback)) {
            callback.onResponse((Request) response, results);
        }
    }

    @Override
    public void onRequestEnd(ApiResponse response) {
        if (RequestManager.getInstance().isRegistered(callback)) {
            callback.hideLoading((Request) response);
        }
    }

    @Override
    public void onFailure(ApiResponse response, String msg) {
        // A failure that arrives after unregistering is dropped without notice.
        if (RequestManager.getInstance().isRegistered(callback)) {
            callback.onRequestError((Request) response, msg);
        }
    }
}
