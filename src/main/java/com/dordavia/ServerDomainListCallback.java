/*
 * Callback for the server domain list request. On a successful reply with data, it replaces the
 * activity's domain list and rebuilds the radio buttons. When the body or its data is missing, it
 * appends the current domain and shows a toast.
 */
package com.dordavia;

import com.dordavia.entity.ServerDomain;
import com.dordavia.net.ApiCallback;
import com.dordavia.net.ApiResult;

import java.util.List;

import retrofit.Response;
import retrofit.Retrofit;

/**
 * 服务器列表更新
 *
 */
class ServerDomainListCallback extends ApiCallback<ApiResult<List<ServerDomain>>> {
  final ConfigTestActivity activity;

  ServerDomainListCallback(ConfigTestActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onResponse(Response<ApiResult<List<ServerDomain>>> response, Retrofit retrofit) {
    // The base callback processes the response before the list is handled.
    super.onResponse(response, retrofit);
    // A non-success HTTP status changes nothing and shows no toast.
    if (response.isSuccess()) {
      ApiResult<List<ServerDomain>> result = response.body();
      if (result != null && result.getData() != null) {
        activity.domains = result.getData();
        activity.fillRadioButtons();
      } else {
        // The current domain is appended to the existing list, so repeated empty replies add it
        // again.
        activity.domains.add(activity.currentDomain);
        activity.showToast("未请求到服务器列表");
      }
    }
  }
}
