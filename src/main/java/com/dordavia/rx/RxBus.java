package com.dordavia.rx;

import rx.Observable;
import rx.i.m;
import rx.i.o;

/**
 * Process-wide event bus; any object posted reaches every subscriber whose type filter matches.
 */
public class RxBus {
    /**
     * volatile is needed for the double-checked locking in getInstance to publish a fully built
     * instance.
     */
    private static volatile RxBus instance;

    private final o<Object, Object> subject = new m<Object, Object>(rx.i.e_2.J());

    private RxBus() {
    }

    // 单例RxBus
    public static RxBus getInstance() {
        // The first check skips the lock once the instance exists; the second stops two threads
        // from both creating one.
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
        subject.a(o);
    }

    //事件源过滤，接受同一类事件
    @SuppressWarnings("unchecked")
    public <T> Observable<T> toObservable(Class<T> eventType) {
        // Filters by runtime class, so subscribers to a supertype also receive subclass events.
        return subject.j(new ClassFilter(this, eventType)).a(eventType);
    }
}
