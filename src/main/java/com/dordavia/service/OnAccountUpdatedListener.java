package com.dordavia.service;

import com.dordavia.model.User;

/**
 * Told by AccountUpdateService how the account refresh ended.
 */
public interface OnAccountUpdatedListener {
    void onUpdateFailed(String message);

    void onUpdateSuccess(User user);
}
