/*
 * Runs when the polling interval stream reports an error and stops polling; the Throwable is not
 * read.
 */
package com.dordavia.form.bank;

import rx.functions.Action1;

class PollErrorAction implements Action1 {
    final BankBindViewModel owner;


    PollErrorAction(BankBindViewModel owner) {
        this.owner = owner;
    }

    @Override
    public void call(Object o) {
        onPollError((Throwable) o);
    }

    public void onPollError(Throwable e) {
        owner.stopPolling();
    }
}
