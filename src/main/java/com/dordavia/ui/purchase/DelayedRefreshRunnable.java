/*
 * Posted after the amount adapter is refreshed, this runnable re-adjusts the height of the
 * activity's amount grid.
 */
package com.dordavia.ui.purchase;

class DelayedRefreshRunnable implements Runnable{
    final PurchaseSuccessAction owner;

    DelayedRefreshRunnable(PurchaseSuccessAction owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.adjustGridHeight(owner.activity.amountGrid);
    }
}
