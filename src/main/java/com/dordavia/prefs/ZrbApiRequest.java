package com.dordavia.prefs;

import com.f.a.a.e_2;
import com.f.a.a.j;
import com.dordavia.net.ApiClient;
import com.dordavia.request.BaseRequest;

/**
 * v400接口请求
 */
public class ZrbApiRequest extends BaseRequest {

  @Override
  public void request(j params, e_2 handler) {
    // The URL is the current zrb domain, then "v400/", then this request's path.
    httpClient.b(ApiClient.getInstance().getServerDomain().getZrbDomain() + "v400/" + path,
            params, handler);
  }

}
