/*
 * RxBus filter that passes an event only when it is an instance of the given class, subclasses
 * included; null never passes.
 */
package com.dordavia.rx;

import rx.functions.Func1;

/**
 * 根据class过滤事件源
 */

class ClassFilter implements Func1{
    final RxBus bus;
    final Class type;

    ClassFilter(RxBus bus, Class type) {
        this.bus = bus;
        this.type = type;
    }

    @Override
    public Object call(Object eventType) {
        return matches(eventType);
    }

    public Boolean matches(Object eventType) {
        return type.isInstance(eventType);
    }
}
