package com.dordavia.coupon;

import com.dordavia.entity.Coupon;
import com.dordavia.net.ApiCallback;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit.Response;
import retrofit.Retrofit;

/**
 * Fills the coupon picker from user/couponlist.
 */
class CouponListCallback extends ApiCallback<JSONObject> {
    final CouponListViewModel viewModel;

    CouponListCallback(CouponListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onResponse(Response<JSONObject> response, Retrofit retrofit) {
        super.onResponse(response, retrofit);
        JSONObject json = response.body();
        if (json == null) {
            return;
        }
        // A missing error_no reads as 0, so it counts as success.
        if (json.optInt("error_no") != 0) {
            viewModel.postToast(json.optString("error_message"));
        } else if (json.optJSONObject("data") != null) {
            // The list is cleared only on success; on an error the coupons shown before stay.
            viewModel.items.clear();
            JSONArray list = json.optJSONObject("data").optJSONArray("list");
            for (int i = 0; list != null && i < list.length(); i++) {
                Coupon coupon = new com.google.gson.Gson().fromJson(list.optString(i), Coupon.class);
                // When a type is seen twice, its last name is kept.
                viewModel.typeNames.put(coupon.getType(), coupon.getTypeStr());
                viewModel.items.add(coupon);
            }
            // Rebinds selectedCoupon to the new objects; an id that is no longer listed clears it.
            viewModel.updateCoupons();
        }
    }
}
