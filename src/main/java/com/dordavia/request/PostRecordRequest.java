/*
 * Sets only the path; the method stays the inherited POST.
 */
package com.dordavia.request;

public class PostRecordRequest extends BaseRequest {
    public PostRecordRequest() {
        this.path = "user/setcomplexstatus";
    }
}
