/*
 * Process-wide event bus. post pushes any object into one serialized PublishSubject, and
 * toObservable gives a subscriber only events of the requested type, already cast. Subscribers see
 * only events posted after they subscribe.
 */
package com.dordavia.rx;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

public class RxBus {
    /**
     * volatile makes the double-checked locking in getInstance publish a fully built instance.
     */
    private static volatile RxBus instance;

    /**
     * Serialized so that post may be called from several threads at once.
     */
    private final Subject<Object, Object> subject = new SerializedSubject<Object, Object>(PublishSubject.create());

    private RxBus() {
    }

    // 单例RxBus
    public static RxBus getInstance() {
        if (null == instance) {
            synchronized (RxBus.class) {
                if (null == instance) {
                    instance = new RxBus();
                }
            }
        }
        return instance;
    }

    //发送事件
    @SuppressWarnings("unchecked")
    public void post(Object o) {
        subject.onNext(o);
    }

    //事件源过滤，接受同一类事件
    @SuppressWarnings("unchecked")
    public <T> Observable<T> toObservable(Class<T> eventType) {
        return subject.filter(new ClassFilter(this, eventType)).cast(eventType);
    }
}
