/*
 * Sets only the path; the other settings stay as BaseRequest defines them.
 */
package com.dordavia.request;

/**
 * 获取是否有未读消息
 */
public class UnreadFlagRequest extends BaseRequest {
    public UnreadFlagRequest() {
        this.path = "user/getunreadflag";
    }
}
