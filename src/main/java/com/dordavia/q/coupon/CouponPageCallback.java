package com.dordavia.q.coupon;

import com.dordavia.entity.BonusResult;
import com.dordavia.net.ApiCallback;
import com.dordavia.net.ApiResult;
import com.dordavia.rx.RxBus;

import retrofit.Response;
import retrofit.Retrofit;

/**
 * One page of red packets or coupons: fills the page model, then reports the load state and the
 * new list. An empty page keeps the footer for the empty message.
 */
class CouponPageCallback extends ApiCallback<ApiResult<BonusResult>> {
    final BonusCouponPage page;

    CouponPageCallback(BonusCouponPage page) {
        this.page = page;
    }

    @Override
    public void onResponse(Response<ApiResult<BonusResult>> response, Retrofit retrofit) {
        super.onResponse(response, retrofit);
        // Cleared on every reply, errors included, so load more can run again.
        page.loading = false;
        if (response.isSuccess()) {
            ApiResult<BonusResult> result = response.body();
            if (result != null && result.getErrorNo() != 0) {
                page.postToast(result.getErrorMessage());
            } else if (result != null && result.getData() != null) {
                BonusResult data = result.getData();
                // Page 1 replaces the list, whether it came from a tab switch or a refresh.
                if (page.pageNo == 1) {
                    page.coupons.clear();
                }
                // For an empty page, totalCount keeps its old value and no LoadingEvent is posted.
                if (data.getCouponList() != null && data.getCouponList().size() > 0) {
                    page.coupons.addAll(data.getCouponList());
                    page.totalCount = data.getTotalCount();
                    // More pages remain while fewer coupons are held than the server's total.
                    RxBus.getInstance().post(page.new LoadingEvent(false, page.coupons.size() < page.totalCount));
                }
                // Posted for empty pages too, so the screen can show its empty state.
                RxBus.getInstance().post(page.new CouponsLoadedEvent());
            }
        } else {
            // An HTTP failure ends the loading state and keeps the previous more-pages state.
            RxBus.getInstance().post(page.new LoadingEvent(false, page.coupons.size() < page.totalCount));
        }
    }
}
