/*
 * Processes each status poll for a pending redemption in ZRBRedemCurrentWaitActivity. An
 * unsuccessful HTTP reply, a nonzero error_no or a null data object stops polling. A tradeItem
 * status of 2 shows a system-error dialog. Status 1 leaves for WithDrawPreActivity or the success
 * page. Any other status lets polling go on until counter, set to 5 by RedemWaitCallback, runs out
 * and a timeout dialog appears. In onResponse, dialogs and navigation happen only when isFirstTick
 * returns true, and each dialog's button finishes the activity.
 */
package com.dordavia;

import android.content.Intent;

import com.dordavia.custom.DialogUtils;
import com.dordavia.net.ApiCallback;
import com.dordavia.prefs.AppPreferences;
import com.dordavia.ui.withdraw.WithDrawPreActivity;

import org.json.JSONObject;

import retrofit.Response;
import retrofit.Retrofit;

/**
 * Redem wait query callback: call when when query redem wait order.
 */
class RedemWaitQueryCallback extends ApiCallback<JSONObject> {

    final ZRBRedemCurrentWaitActivity redemWaitActivity;

    RedemWaitQueryCallback(ZRBRedemCurrentWaitActivity redemWaitActivity) {
        this.redemWaitActivity = redemWaitActivity;
    }

    @Override
    public void onResponse(Response<JSONObject> response, Retrofit retrofit) {
        super.onResponse(response, retrofit);
        // A reply whose HTTP status is not successful shows nothing. It resets counters and stops
        // the timer only when isFirstTick is true; otherwise polling continues.
        if (!response.isSuccess()) {
            if (redemWaitActivity.isFirstTick()) {
                redemWaitActivity.resetCounters();
                redemWaitActivity.stopTimer();
            }
        } else {
            JSONObject jsonValue = response.body();
            // A nonzero error_no on a later tick is ignored, so polling keeps going.
            if (jsonValue.optInt("error_no") != 0) {
                if (redemWaitActivity.isFirstTick()) {
                    redemWaitActivity.resetCounters();
                    redemWaitActivity.stopTimer();
                    DialogUtils.showNonCancelableDialog(redemWaitActivity, jsonValue
                                    .optString("error_message"), "知道了",
                            new RedemWaitQueryErrorListener(this));
                }
            } else {
                JSONObject jsonRedom = jsonValue.optJSONObject("data");
                // A missing or null data object means there is no trade to follow. Polling ends
                // with no dialog, whatever isFirstTick returns, and firstTickTime is set to -1.
                if (jsonRedom == null) {
                    redemWaitActivity.ringAnimation.stop();
                    redemWaitActivity.firstTickTime = -1;

                    redemWaitActivity.resetCounters();
                    redemWaitActivity.stopTimer();
                } else {
                    // A missing tradeItem makes jsonTrade null and is treated like a missing status.
                    JSONObject jsonTrade = jsonRedom.optJSONObject("tradeItem");

                    // Status 0, and any value other than 1 or 2, skips both branches below and
                    // only counts toward the timeout.
                    int redemStatus = jsonTrade == null ? 0 : jsonTrade.optInt("status");

                    // 取到赎回状态时跳转页面
                    if (redemStatus == 2) {
                        // When isFirstTick is false, the method returns here before counter is
                        // decremented.
                        if (!redemWaitActivity.isFirstTick()) {
                            return;
                        }
                        redemWaitActivity.ringAnimation.stop();
                        redemWaitActivity.stopTimer();

                        DialogUtils.showNonCancelableDialog(redemWaitActivity, redemWaitActivity.getText
                                        (R.string.system_error_tip).toString(), "知道了",
                                new RedemWaitSystemErrorListener(this));
                    }

                    // Like the status-2 branch, this one does not return after acting, so counter
                    // is still decremented below.
                    if (redemStatus == 1) {
                        if (!redemWaitActivity.isFirstTick()) {
                            return;
                        }
                        redemWaitActivity.ringAnimation.stop();
                        redemWaitActivity.stopTimer();

                        // Only a from value exactly equal to "withdraw" opens WithDrawPreActivity;
                        // null or any other value goes to the success page. The activity is not
                        // finished here.
                        if (redemWaitActivity.from != null
                                && redemWaitActivity.from.equals("withdraw")) {
                            Intent intent = new Intent();
                            intent.setClass(redemWaitActivity, WithDrawPreActivity.class);
                            redemWaitActivity.startActivity(intent);
                        } else {
                            redemWaitActivity.goToSuccess();
                        }
                    }

                    // Example: with counter at 5, the fifth reply that reaches this line brings it
                    // to 0. On a first tick, that shows the timeout dialog.
                    redemWaitActivity.counter--;

                    if (redemWaitActivity.counter <= 0) {
                        if (redemWaitActivity.isFirstTick()) {
                            redemWaitActivity.ringAnimation.stop();
                            redemWaitActivity.stopTimer();
                            DialogUtils.showNonCancelableDialog(redemWaitActivity, redemWaitActivity.getText
                                            (R.string.timeout_tip).toString(), "知道了",
                                    new RedemWaitTimeoutListener(this));
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onFailure(Throwable e) {
        // Unlike onResponse, a failure stops everything and shows its dialog without checking
        // isFirstTick. firstTickTime gets the same -1 used when data is missing.
        redemWaitActivity.firstTickTime = -1;

        redemWaitActivity.ringAnimation.stop();
        redemWaitActivity.resetCounters();
        redemWaitActivity.stopTimer();

        DialogUtils.showNonCancelableDialog(redemWaitActivity, "对不起,网络连接异常。"
                        + "欲知详情,请拨打" + AppPreferences.getInstance().loadPlatform().getConsume_phone(), "知道了",
                new RedemWaitNetworkFailListener(this));
    }
}
