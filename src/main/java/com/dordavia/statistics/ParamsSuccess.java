/*
 * Value action for the saveParams chain; it casts the value and ignores it.
 */
package com.dordavia.statistics;

final class ParamsSuccess implements rx.functions.Action1 {

    @Override
    public void call(Object o) {
        consume((String) o);
    }

    public void consume(String o) {
    }
}
