package com.dordavia.listener;

/**
 * Host activity of FloatDialogFragment; told after the floating ad dialog closes.
 */
public interface FloatCloseCallback {
    /**
     * Runs once the floating ad dialog has gone, so the host can carry on with its own flow.
     */
    void onFloatClose();
}
