/*
 * Runs when the model reports a loaded page. It rebinds the adapter to viewModel.coupons,
 * refreshes the wrapping adapter and ends the pull-to-refresh animation. It then shows empty text
 * for an empty list and finally clears requesting so tab taps work again.
 */
package com.dordavia.ui.bonus;

import com.dordavia.q.coupon.BonusCouponPage;

import rx.functions.Action1;

class CouponListSubscriber implements Action1 {

    final BonusActivity activity;

    CouponListSubscriber(BonusActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object o) {
        onCouponsLoaded((BonusCouponPage.CouponsLoadedEvent) o);
    }

    public void onCouponsLoaded(BonusCouponPage.CouponsLoadedEvent event)
    {
        activity.couponAdapter.setItems(activity.viewModel.coupons);
        activity.wrapAdapter.refresh();
        activity.ptrLayout.refreshComplete();
        // A null list does not count as empty here; only a size of 0 shows the message.
        if(activity.viewModel.coupons != null &&  activity.viewModel.coupons.size() == 0) {
            activity.emptyView.showEmpty("没有查询记录!");
        }
        activity.requesting = false;
    }
}
