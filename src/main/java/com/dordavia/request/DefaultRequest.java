package com.dordavia.request;

/**
 * 默认请求
 */
public class DefaultRequest extends BaseRequest {
}
