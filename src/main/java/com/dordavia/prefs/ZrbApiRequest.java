/*
 * Sends a POST through the inherited httpClient to the Zrb domain from ApiClient, with "v400/" and
 * the inherited path appended, and passes the response to the caller's handler.
 */
package com.dordavia.prefs;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.dordavia.net.ApiClient;
import com.dordavia.request.BaseRequest;

/**
 * v400接口请求
 */
public class ZrbApiRequest extends BaseRequest {

  @Override
  public void request(RequestParams params, AsyncHttpResponseHandler handler) {
    httpClient.post(ApiClient.getInstance().getServerDomain().getZrbDomain() + "v400/" + path,
            params, handler);
  }

}
