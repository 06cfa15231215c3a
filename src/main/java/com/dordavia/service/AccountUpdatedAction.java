package com.dordavia.service;

import com.dordavia.account.UserAccountModel;

import rx.functions.Action1;

/**
 * The refreshed user has been stored.
 */
final class AccountUpdatedAction implements Action1<UserAccountModel.UserInfoChangedEvent> {
    final AccountUpdateService service;

    AccountUpdatedAction(AccountUpdateService service) {
        this.service = service;
    }

    @Override
    public void call(UserAccountModel.UserInfoChangedEvent event) {
        // Runs on the thread that posted the event; the end action is moved to the main thread.
        service.onUpdated();
    }
}
