/*
 * Error action for the recordEvent chain; it casts the error and discards it.
 */
package com.dordavia.statistics;

final class EventError implements rx.functions.Action1 {

    @Override
    public void call(Object o) {
        consume((Throwable) o);
    }

    public void consume(Throwable o) {
    }
}
