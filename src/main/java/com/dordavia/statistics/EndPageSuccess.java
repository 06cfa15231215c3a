/*
 * Value action for the saveCurrentPage chain; it casts the value and ignores it.
 */
package com.dordavia.statistics;

final class EndPageSuccess implements rx.functions.Action1 {

    @Override
    public void call(Object o) {
        consume((String) o);
    }

    public void consume(String o) {
    }
}
