package com.dordavia.request;

/**
 * Marks notices read.
 */
public class ContentRequest extends BaseRequest {
    public ContentRequest() {
        // Only the path is set; every parameter is added by the caller.
        this.path = "user/addnoticeread";
    }
}
