package com.dordavia.callback;

/**
 * Callback interface for responses of http requests.
 * 
 */
public interface RequestListener {

    /**
     * This is called just before the request starts.
     */
    void onRequestStart(ApiResponse response);

    /**
     * This is called when the HTTP response has been received.
     * 
     */
    void onResponse(ApiResponse response, String results);

    /**
     * This is called when the HTTP request is done.
     */
    void onRequestEnd(ApiResponse response);

    /**
     * This is called when the HTTP request has failed.
     * 
     * @param msg
     *            the error message
     */
    void onFailure(ApiResponse response, String msg);
}
