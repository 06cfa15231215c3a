package com.dordavia.coupon;

import com.dordavia.entity.Coupon;
import com.dordavia.net.ApiCallback;
import com.dordavia.rx.RxBus;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit.Response;
import retrofit.Retrofit;

/**
 * Coupons usable for this product (user/couponlist): their count goes to the coupon row.
 */
class PurchaseCouponsCallback extends ApiCallback<JSONObject> {
    final PurchaseViewModel viewModel;

    PurchaseCouponsCallback(PurchaseViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onResponse(Response<JSONObject> response, Retrofit retrofit) {
        super.onResponse(response, retrofit);
        JSONObject json = response.body();
        // A missing error_no counts as success. On an error the old coupon list stays.
        if (json != null && json.optInt("error_no") == 0 && json.optJSONObject("data") != null) {
            viewModel.coupons.clear();
            JSONArray list = json.optJSONObject("data").optJSONArray("list");
            for (int i = 0; list != null && i < list.length(); i++) {
                Coupon coupon = new com.google.gson.Gson().fromJson(list.optString(i), Coupon.class);
                viewModel.coupons.add(coupon);
                viewModel.couponTypeNames.put(coupon.getType(), coupon.getTypeStr());
            }
            // While a coupon is chosen its text is kept; otherwise 3 coupons give "3个红包可用".
            if (viewModel.selectedCoupon == null) {
                viewModel.couponCountText.set(viewModel.coupons.size() > 0 ? viewModel.coupons.size() + "个红包可用" : "暂无可用红包");
            }
        }
        // Runs on every response, even a null body or an error, and also on failure. So
        // isLoadingCoupons is always reset and 100002 always follows 100001.
        loaded();
    }

    @Override
    public void onFailure(Throwable e) {
        super.onFailure(e);
        loaded();
    }

    private void loaded() {
        viewModel.isLoadingCoupons.set(false);
        // The state event is posted before CouponsLoadedEvent.
        RxBus.getInstance().post(viewModel.new RechargeStateEvent(100002));
        RxBus.getInstance().post(viewModel.new CouponsLoadedEvent());
    }
}
