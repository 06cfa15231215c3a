/*
 * Keeps POST, as every BaseRequest does unless setMethod changes it.
 */
package com.dordavia.request;

/**
 * 用户基本信息
 */
public class PostRequest extends BaseRequest {
    public PostRequest() {
        this.path = "user/getuserbaseinfo";
    }
}
