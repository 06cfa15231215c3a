/*
 * Turns timer ticks of ZRBRedemCurrentWaitActivity into status queries at intervals that widen up
 * to 6 ticks.
 */
package com.dordavia;

import rx.functions.Action1;

/**
 * Redem wait tick listener: call when every time ticked.
 */
class RedemWaitTickListener implements Action1<Long> {

    final ZRBRedemCurrentWaitActivity redemWaitActivity;

    RedemWaitTickListener(ZRBRedemCurrentWaitActivity redemWaitActivity) {
        this.redemWaitActivity = redemWaitActivity;
    }

    @Override
    public void call(Long aLong) {
        tick(aLong);
    }

    public void tick(Long aLong) {
        redemWaitActivity.stepCount++;
        if (redemWaitActivity.stepCount == 1) {
            redemWaitActivity.requestRedemOrder();
            redemWaitActivity.stepTicks++;
        }
        // Example: if stepTicks starts at 0 and maxSteps at 2, tick 1 queries and sets stepTicks
        // to 1. Queries then follow at ticks 3, 6, 10, 15, 21 and 27, and every 6 ticks after
        // that.
        if (redemWaitActivity.stepCount - redemWaitActivity.stepTicks == redemWaitActivity.maxSteps) {
            redemWaitActivity.requestRedemOrder();
            redemWaitActivity.stepTicks = redemWaitActivity.stepCount;
            redemWaitActivity.maxSteps++;
            redemWaitActivity.maxSteps = redemWaitActivity.maxSteps <= 6 ? redemWaitActivity.maxSteps : 6;
        }
    }
}
