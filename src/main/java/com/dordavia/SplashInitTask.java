package com.dordavia;

import com.igexin.sdk.PushManager;
import com.umeng.a.g;

import rx.Observable;
import rx.schedulers.Schedulers;

/**
 * 初始化配置任务
 *
 */
class SplashInitTask implements Runnable {
  final ZRBV5SplashActivity activity;

  SplashInitTask(ZRBV5SplashActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    g.f(true);
    g.a(true);
    g.b(false);

    // 初始化个推推送功能
    PushManager.getInstance().initialize(activity.getApplicationContext());

    activity.reportDeviceInfo();

    activity.checkUpdate();

    activity.prefetchOnWifi();

    Observable.a(new SplashInitSubscriber(this)).d(Schedulers.io())
        .a(rx.a.b.a_2.a()).b(new SplashInitSuccessAction(this), new SplashInitErrorAction(this));
  }
}
