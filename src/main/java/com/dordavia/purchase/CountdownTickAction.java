/*
 * Drives recharge status queries from timer ticks: it queries on the first tick, then whenever the
 * ticks since the last query reach pollInterval, which grows by one after each query up to 6.
 */
package com.dordavia.purchase;

import rx.functions.Action1;

/**
 * polling callback
 */
class CountdownTickAction implements Action1<Long> {

    final RechargePollViewModel recharge;

    CountdownTickAction(RechargePollViewModel rechargeViewModel) {
        this.recharge = rechargeViewModel;
    }

    @Override
    public void call(Long aLong) {
        onPollTick(aLong);
    }

    public void onPollTick(Long aLong) {
        int maxPollInterval = 6;
        recharge.pollCount++;

        // query recharge status at once
        if (recharge.pollCount == 1) {
            recharge.queryRecharge();
            recharge.lastPollCount++;
        }

        // With pollInterval starting at 3, queries fire on ticks 1, 4, 8, 13 and 19, then every 6
        // ticks, because an interval of 7 is capped back to 6.
        if (recharge.pollCount - recharge.lastPollCount == recharge.pollInterval) {
            recharge.queryRecharge();

            recharge.lastPollCount = recharge.pollCount;
            recharge.pollInterval++;
            recharge.pollInterval = recharge.pollInterval <=
                    6 ? recharge.pollInterval : maxPollInterval;
        }
    }
}
