package com.dordavia.coupon;

import com.dordavia.entity.BonusResult;
import com.dordavia.net.ApiCallback;
import com.dordavia.net.ApiResult;

import retrofit.Response;
import retrofit.Retrofit;

/**
 * Usable rate coupons (user/getcouponlistapi, status 0): any of them turns on "使用加息券".
 */
class CouponStatusCallback extends ApiCallback<ApiResult<BonusResult>> {
    final CouponStatusViewModel viewModel;

    CouponStatusCallback(CouponStatusViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onResponse(Response<ApiResult<BonusResult>> response, Retrofit retrofit) {
        super.onResponse(response, retrofit);
        ApiResult<BonusResult> result = response.body();
        // An error, a null body or null data leaves canUseCoupon as it was, which is false at the
        // start.
        if (result != null && result.getErrorNo() == 0 && result.getData() != null) {
            viewModel.canUseCoupon.set(result.getData().getTotalCount() > 0);
        }
    }
}
