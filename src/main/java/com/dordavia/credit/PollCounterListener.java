package com.dordavia.credit;

class PollCounterListener implements rx.functions.Action1 {

    final PaymentViewModel owner;

    PollCounterListener(PaymentViewModel owner) {
        this.owner = owner;
    }

    @Override
    public void call(Object value) {
        onTick((java.lang.Long) value);
    }

    // Fires on the first tick, then again after a gap that grows by one tick each time, up to 6 ticks
    public void onTick(java.lang.Long tick) {
        // failCount counts every tick; attemptCount marks the tick of the last send, so the gap
        // since then is failCount minus attemptCount.
        owner.failCount++;
        if(owner.failCount == 1) {
            owner.sendSmsCode();
            owner.attemptCount++;
        }
        // With maxAttempts starting at 1, sends happen on ticks 1, 2, 4, 7, 11 and so on, the gap
        // capped at 6.
        if(owner.failCount - owner.attemptCount == owner.maxAttempts) {
            owner.sendSmsCode();
            owner.attemptCount = owner.failCount;
            owner.maxAttempts++;
            owner.maxAttempts = owner.maxAttempts <= 6 ? owner.maxAttempts : 6;
        }

    }
}
