/*
 * Handles the trade password verification response. An error hides loading and posts a
 * PurchaseResultEvent. Success stores the verify token, then either asks for a recharge code
 * through a zero-error event or goes straight to prepareSubmit.
 */
package com.dordavia.purchase;

import org.json.JSONObject;

import com.dordavia.net.ApiCallback;
import com.dordavia.rx.RxBus;

import retrofit.Response;
import retrofit.Retrofit;

class PurchaseSubmitCallback extends ApiCallback<JSONObject> {

    final PurchaseViewModel purchase;

    PurchaseSubmitCallback(final PurchaseViewModel purchase) {
        super();
        this.purchase = purchase;
    }

    @Override
    public void onResponse(Response<JSONObject> response, Retrofit retrofit) {
        JSONObject body = response.body();
        // A null body is ignored: this override does not call super, posts no event and does not
        // hide loading.
        if (body != null) {
            int errNo = body.optInt("error_no");
            if (errNo != 0) {
                purchase.postHideLoading();
                purchase.text = body.optString("error_message");
                RxBus.getInstance().post(purchase.new PurchaseResultEvent(errNo));
            } else {
                JSONObject data = body.optJSONObject("data");
                if (data != null) {
                    // Missing data leaves verifyToken at its earlier value, which starts as an
                    // empty string.
                    purchase.verifyToken = data.optString("verify_token");
                }
                if (purchase.needRechargeCode.get()) {
                    RxBus.getInstance().post(purchase.new PurchaseResultEvent(errNo));
                } else {
                    purchase.prepareSubmit();
                }
            }
        }
    }
}
