package com.dordavia.request;

/**
 * Request method type.
 */
public enum HttpMethod {

    /**
     * send() issues only these two, so a new value added here would send nothing.
     */
    GET, POST;

}
