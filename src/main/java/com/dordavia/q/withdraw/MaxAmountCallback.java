package com.dordavia.q.withdraw;

import com.dordavia.net.ApiCallback;

import org.json.JSONObject;

import retrofit.Response;
import retrofit.Retrofit;

/**
 * Keeps the most that can be booked (max_amount).
 */
class MaxAmountCallback extends ApiCallback<JSONObject> {
    final WithdrawViewModel viewModel;

    MaxAmountCallback(WithdrawViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onResponse(Response<JSONObject> response, Retrofit retrofit) {
        super.onResponse(response, retrofit);
        JSONObject body = response.body();
        // On an error or a missing data object, maxAmount keeps its previous value.
        if (body != null && body.optInt("error_no") == 0 && body.optJSONObject("data") != null) {
            // optDouble gives NaN when max_amount is absent.
            viewModel.maxAmount = body.optJSONObject("data").optDouble("max_amount");
        }
    }
}
