/*
 * Runs on the io scheduler. It loads the saved platform into the splash activity, then emits the
 * subscriber itself as the single item, which triggers SplashInitSuccessAction.
 */
package com.dordavia;

import com.dordavia.prefs.AppPreferences;

import rx.Observable;

class SplashInitSubscriber implements Observable.OnSubscribe {
  final SplashInitTask task;

  SplashInitSubscriber(SplashInitTask task) {
    this.task = task;
  }

  @Override
  public void call(Object o) {
    subscribe((rx.Subscriber) o);
  }

  public void subscribe(rx.Subscriber<? super Object> sub) {
    task.activity.platform = AppPreferences.getInstance().loadPlatform();
    ((rx.Subscriber) sub).onNext(sub);
  }
}
