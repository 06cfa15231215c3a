/*
 * Sets only the path; callers add parameters and listeners before send.
 */
package com.dordavia.request;

/**
 * 异常上报
 */
public class HttpRequest2 extends BaseRequest {
    public HttpRequest2() {
        this.path = "user/SaveUnExceptionReport";
    }
}
