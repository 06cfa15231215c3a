/*
 * Handles the reply to the redemption-order request of ZRBRedemCurrentWaitActivity. If error_no is
 * 0, the data field is stored as orderIndex, counter is set to 5 and the activity's polling timer
 * starts. If error_no is nonzero, the ring animation stops and error_message appears in a dialog
 * whose button finishes the activity. A null body goes to onFailure, which stops the animation and
 * shows a network-error dialog with the platform's consume phone.
 */
package com.dordavia;

import com.dordavia.custom.DialogUtils;
import com.dordavia.net.ApiCallback;
import com.dordavia.prefs.AppPreferences;

import org.json.JSONObject;

import retrofit.Response;
import retrofit.Retrofit;

/**
 * Call back when request redem order.
 */
class RedemWaitCallback extends ApiCallback<JSONObject> {

    final ZRBRedemCurrentWaitActivity redemWaitActivity;

    RedemWaitCallback(ZRBRedemCurrentWaitActivity redemWaitActivity) {
        this.redemWaitActivity = redemWaitActivity;
    }

    @Override
    public void onResponse(Response<JSONObject> response, Retrofit retrofit) {
        JSONObject jsonValue = response.body();
        // A null body is handled below like a failed request.
        if (jsonValue != null) {
            // On an error the dialog is shown and the timer is not started.
            if (jsonValue.optInt("error_no") != 0) {
                redemWaitActivity.ringAnimation.stop();
                DialogUtils.showNonCancelableDialog(redemWaitActivity, jsonValue
                                .optString("error_message"), "知道了",
                        new RedemWaitErrorDismissListener(this));
                return;
            }

            // optInt gives 0 when data is missing or not a number.
            redemWaitActivity.orderIndex = jsonValue.optInt("data");
            // counter is the number of status replies RedemWaitQueryCallback accepts before it
            // reports a timeout; that callback decrements it on each reply that carries data.
            redemWaitActivity.counter = 5;
            redemWaitActivity.startTimer();
        } else {
            onFailure(new IllegalStateException("empty response body"));
        }
    }

    @Override
    public void onFailure(Throwable e) {
        redemWaitActivity.ringAnimation.stop();
        DialogUtils.showNonCancelableDialog(redemWaitActivity, "对不起,网络连接异常。"
                        + "欲知详情,请拨打" + AppPreferences.getInstance().loadPlatform().getConsume_phone(), "知道了",
                new RedemWaitNetworkErrorListener(this));
    }
}
