/*
 * Maps each loading event from the model onto the list footer. While a load runs, the footer is
 * visible in its loading state. After a load, it stays visible in a load-more state when more
 * pages exist and is hidden when none do.
 */
package com.dordavia.ui.bonus;

import com.dordavia.q.coupon.BonusCouponPage;

import rx.functions.Action1;

class LoadStateSubscriber implements Action1 {

    final BonusActivity activity;

    LoadStateSubscriber(BonusActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object o) {
        onLoadingChanged((BonusCouponPage.LoadingEvent)o);
    }

    public void onLoadingChanged(BonusCouponPage.LoadingEvent event)
    {
        boolean loading = event.getLoading();
        boolean hasMore = event.getHasMore();
        if(loading)
        {
            activity.wrapAdapter.setFooterVisible(true);
            activity.emptyView.showLoading();
        }
        else {
            // For example, loading false with hasMore true keeps the footer and switches it to
            // load-more, while hasMore false hides it.
            if(hasMore)
            {
                activity.wrapAdapter.setFooterVisible(true);

                activity.emptyView.showLoadMore();
            }
            else
            {
                activity.wrapAdapter.setFooterVisible(false);
            }
        }
    }
}
