package com.dordavia;

import com.dordavia.prefs.AppPreferences;

import rx.Observable;

class SplashInitSubscriber implements Observable.f {
  final SplashInitTask task;

  SplashInitSubscriber(SplashInitTask task) {
    this.task = task;
  }

  @Override
  public void call(Object o) {
    subscribe((rx.bj) o);
  }

  public void subscribe(rx.bj<? super Object> sub) {
    task.activity.platform = AppPreferences.getInstance().loadPlatform();
    ((rx.bj) sub).a((Object) sub);
  }
}
