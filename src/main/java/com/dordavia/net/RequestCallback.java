package com.dordavia.net;

/**
 * Receives the start, answer, end and failure of a Request of the older screens.
 */
public interface RequestCallback {
    /**
     * When these are called through a Request, none of them runs unless the callback is registered
     * with RequestManager.
     */
    void onResponse(Request request, String response);

    void showLoading(Request request);

    void hideLoading(Request request);

    void onRequestError(Request request, String message);
}
