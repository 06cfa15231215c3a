/*
 * Two boolean queries, isValid and isEnabled, each defined by the implementer.
 */
package com.dordavia.callback;

public interface Validator {
    boolean isValid();

    boolean isEnabled();
}
