/*
 * Single no-argument callback, onKeyboardDone, returning nothing to its caller.
 */
package com.dordavia.callback;

public interface KeyboardStateListener {
    public void onKeyboardDone();
}
