package com.dordavia.callback;

/**
 * Callback interface for responses of http requests.
 * 
 */
public interface RequestListener {

    /**
     * This is called just before the request starts.
     */
    void onStarted(ApiResponse response);

    /**
     * This is called when the HTTP response has been received.
     * 
     */
    void onSucceeded(ApiResponse response, String results);

    /**
     * This is called when the HTTP request is done.
     */
    void onFinished(ApiResponse response);

    /**
     * This is called when the HTTP request has failed.
     * 
     * @param msg
     *            the error message
     */
    void onFailed(ApiResponse response, String msg);
}
