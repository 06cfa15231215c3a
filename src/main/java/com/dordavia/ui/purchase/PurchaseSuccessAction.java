/*
 * Rx action for coupons-loaded events. It titles the screen with the product name when purchase
 * info exists, refreshes the amount adapter, and re-adjusts the grid height 10 ms later.
 */
package com.dordavia.ui.purchase;

import android.os.Handler;

import com.dordavia.coupon.PurchaseViewModel.CouponsLoadedEvent;

import rx.functions.Action1;

class PurchaseSuccessAction implements Action1 {
    final PurchaseActivity activity;

    PurchaseSuccessAction(PurchaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object o) {
        onPurchaseSuccess(((CouponsLoadedEvent) o));
    }

    public void onPurchaseSuccess(CouponsLoadedEvent event) {
        if (activity.viewModel.purchaseInfo != null) {
            activity.setActivityTitle("购买" + activity.viewModel.purchaseInfo.getProduct_name());
        }
        activity.amountAdapter.notifyDataSetChanged();
        // new Handler() binds to the calling thread's Looper, so this method must run on a thread
        // that has one, such as the main thread.
        new Handler().postDelayed(new DelayedRefreshRunnable(this), 10);
    }
}
