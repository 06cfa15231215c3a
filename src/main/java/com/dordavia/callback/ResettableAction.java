/*
 * Interface with a single no-argument method, onReset, returning nothing.
 */
package com.dordavia.callback;

public interface ResettableAction {
    void onReset();
}
