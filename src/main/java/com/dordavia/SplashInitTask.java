/*
 * Splash startup work. It configures the analytics agent, starts the push SDK, reports device
 * info, checks for updates and prefetches on Wi-Fi. It then reads the platform setting on an io
 * thread and loads the splash image back on the main thread.
 */
package com.dordavia;

import com.igexin.sdk.PushManager;
import com.umeng.analytics.MobclickAgent;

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
    MobclickAgent.setDebugMode(true);
    MobclickAgent.enableEncrypt(true);
    MobclickAgent.setCatchUncaughtExceptions(false);

    // 初始化个推推送功能
    PushManager.getInstance().initialize(activity.getApplicationContext());

    activity.reportDeviceInfo();

    activity.checkUpdate();

    activity.prefetchOnWifi();

    // subscribeOn keeps the preference read off the calling thread, and observeOn makes both
    // actions run on the Android main thread.
    Observable.create(new SplashInitSubscriber(this)).subscribeOn(Schedulers.io())
        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new SplashInitSuccessAction(this), new SplashInitErrorAction(this));
  }
}
