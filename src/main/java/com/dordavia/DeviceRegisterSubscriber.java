/*
 * Rx OnSubscribe that uploads the recorded user-action statistics together with the device brand,
 * model and ID. The reply is handed to DeviceRegisterCallback. call only forwards the raw
 * subscriber to subscribe, and subscribe emits nothing to that subscriber.
 */
package com.dordavia;

import com.dordavia.net.ApiClient;
import com.dordavia.net.FinanceApi;
import com.dordavia.prefs.DeviceInfo;
import com.dordavia.prefs.StringUtils;
import com.dordavia.statistics.StatisticsTracker;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

class DeviceRegisterSubscriber implements Observable.OnSubscribe {
  final ZRBV5SplashActivity activity;

  DeviceRegisterSubscriber(ZRBV5SplashActivity activity) {
    this.activity = activity;
  }

  @Override
  public void call(Object o) {
    subscribe((rx.Subscriber) o);
  }

  public void subscribe(rx.Subscriber<? super Object> sub) {
    String vector = StatisticsTracker.readStatistics();
    // With no recorded statistics, no request is made, so nothing is cleared afterwards.
    if (!StringUtils.isEmpty(vector)) {
      FinanceApi financeApi = ApiClient.getInstance().createService(FinanceApi.class);
      Map<String, String> params = new HashMap<String, String>();
      // The brand value is the manufacturer and model joined by an underscore, for example
      // "Maker_Model1".
      params.put("mobile_brand", DeviceInfo.getManufacturer() + "_" + DeviceInfo.getModel());
      params.put("uuid", DeviceInfo.getDeviceId());
      params.put("vector", vector);
      financeApi.uploadUserAction(params).enqueue(new DeviceRegisterCallback(this));
    }
  }
}
