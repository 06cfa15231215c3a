package com.dordavia.q.coupon;

import rx.functions.Action0;

/**
 * Loads the next page when the list reaches its end, unless a load runs or all are held.
 */
class CouponLoadMoreAction implements Action0 {
    final BonusCouponPage page;

    CouponLoadMoreAction(BonusCouponPage page) {
        this.page = page;
    }

    @Override
    public void call() {
        // Before the first page, totalCount is 0 and nothing is loaded. During a load the page
        // number is not advanced.
        if (!page.loading && page.coupons.size() < page.totalCount) {
            page.pageNo++;
            page.loadPage();
        }
    }
}
