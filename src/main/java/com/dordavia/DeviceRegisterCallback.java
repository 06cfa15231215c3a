/*
 * Retrofit callback for the user-action upload started by DeviceRegisterSubscriber. Any delivered
 * response clears the locally recorded statistics. A network failure clears nothing, so the
 * statistics stay recorded.
 */
package com.dordavia;

import org.json.JSONObject;

import com.dordavia.statistics.StatisticsTracker;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

class DeviceRegisterCallback implements Callback<JSONObject> {
  final DeviceRegisterSubscriber subscriber;

  DeviceRegisterCallback(DeviceRegisterSubscriber subscriber) {
    this.subscriber = subscriber;
  }

  @Override
  public void onResponse(Response<JSONObject> response, Retrofit retrofit) {
    StatisticsTracker.clearStatistics();
  }

  @Override
  public void onFailure(Throwable t) {
  }
}
