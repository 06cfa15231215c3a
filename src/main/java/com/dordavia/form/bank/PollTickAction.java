/*
 * Handles each polling tick by asking the bind view model to query the current status; the tick
 * count itself is not used.
 */
package com.dordavia.form.bank;

import rx.functions.Action1;

class PollTickAction implements Action1 {
    final BankBindViewModel owner;


    PollTickAction(BankBindViewModel owner) {
        this.owner = owner;
    }

    @Override
    public void call(Object o) {
        onPollTick((Long) o);
    }

    public void onPollTick(Long tick) {
        owner.queryStatus();
    }
}
