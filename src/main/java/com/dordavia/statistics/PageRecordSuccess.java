/*
 * Value action for the recordPage chain; it casts the value and ignores it.
 */
package com.dordavia.statistics;

final class PageRecordSuccess implements rx.functions.Action1 {

    @Override
    public void call(Object o) {
        consume((String) o);
    }

    public void consume(String o) {
    }
}
