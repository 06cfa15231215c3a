package com.dordavia.service;

/**
 * Told by AccountUpdateService once the account data is refreshed; data is the stored User.
 */
public interface AccountUpdateCallback {
    /**
     * Called only after a successful refresh. A failure shows a toast instead.
     */
    void onUpDate(Object data);
}
