/*
 * Handles an error from the recharge polling timer by stopping the timer and then resetting the
 * tick counters on the shared RechargePollViewModel, so the next polling run starts counting from
 * zero.
 */
package com.dordavia.purchase;

import rx.functions.Action1;

/**
 * 轮询流程异常终止后的复位操作
 */
class CountdownErrorAction implements Action1<Throwable> {

    final RechargePollViewModel recharge;

    CountdownErrorAction(RechargePollViewModel rechargeViewModel) {
        this.recharge = rechargeViewModel;
    }

    @Override
    public void call(Throwable throwable) {
        onPollError(throwable);
    }

    public void onPollError(Throwable throwable) {
        recharge.stopPolling();
        recharge.resetPolling();
    }
}
