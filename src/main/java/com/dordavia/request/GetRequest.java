/*
 * Keeps the inherited POST method; only the path is set here.
 */
package com.dordavia.request;

/**
 * 定期列表
 */
public class GetRequest extends BaseRequest {
    public GetRequest() {
        this.path = "user/gettermlist";
    }
}
