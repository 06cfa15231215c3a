package com.dordavia.request;

/**
 * Notice list.
 */
public class NoticeListRequest extends BaseRequest {
    public NoticeListRequest() {
        // Only the path is set here; the caller supplies every parameter.
        this.path = "user/GetNoticeList";
    }
}
