/*
 * Result command handler that casts its argument to Boolean and, for any value, posts an
 * AccountRegisterNav event on RxBus for the held model.
 */
package com.dordavia.form.account;

import com.dordavia.rx.RxBus;

import rx.functions.Action1;

class AccountResultAction implements Action1 {
    final AccountRegisterModel model;

    AccountResultAction(AccountRegisterModel model) {
        this.model = model;
    }

    @Override
    public void call(Object o) {
        onResult((Boolean) o);
    }

    public void onResult(Boolean value) {
        RxBus.getInstance().post(model.new AccountRegisterNav());
    }
}
