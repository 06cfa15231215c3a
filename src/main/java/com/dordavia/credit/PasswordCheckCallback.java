/*
 * Handles the trade-password check. A nonzero error_no hides loading, stores error_message and
 * posts PaymentErrorEvent. On success, a non-empty verify_token leads to requestPayment; otherwise
 * loading is hidden. Loading stays visible only on the path that continues to payment.
 */
package com.dordavia.credit;

import org.json.JSONObject;

import com.dordavia.net.ApiCallback;
import com.dordavia.prefs.StringUtils;
import com.dordavia.rx.RxBus;

import retrofit.Response;
import retrofit.Retrofit;

/**
 * 交易密码验证回调
 */
class PasswordCheckCallback extends ApiCallback<JSONObject> {
    final PaymentViewModel owner;

    PasswordCheckCallback(PaymentViewModel owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(Response<JSONObject> response, Retrofit retrofit) {
        // A null body, as with an unsuccessful response, only hides the loading indicator.
        JSONObject responseJson = response.body();
        if (responseJson == null) {
            owner.postHideLoading();
            return;
        }

        int errno = responseJson.optInt("error_no");
        if (errno != 0) {
            owner.postHideLoading();
            owner.errorMessage = responseJson.optString("error_message");
            RxBus.getInstance().post(owner.new PaymentErrorEvent(errno));
        } else {
            JSONObject data = responseJson.optJSONObject("data");
            if (data != null) {
                // If data is missing, verifyToken keeps whatever value it already held, and that
                // value decides the branch below.
                owner.verifyToken = data.optString("verify_token");
            }

            if (!StringUtils.isEmpty(owner.verifyToken)) {
                owner.requestPayment();
            } else {
                owner.postHideLoading();
            }
        }
    }
}
