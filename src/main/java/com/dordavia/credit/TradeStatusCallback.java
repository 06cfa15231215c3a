/*
 * Interprets one trade-status poll reply for a PaymentViewModel. HTTP failures and server errors
 * stop the countdown only when isFirstTick holds. Status 2 ends in a system-error event, and
 * status 1 stops the countdown and calls submitPayment. Each reply that reaches the end uses one
 * unit of countdownTotal, and at zero it posts a timeout error event.
 */
package com.dordavia.credit;

import com.dordavia.R;
import com.dordavia.net.ApiCallback;
import com.dordavia.rx.RxBus;

import org.json.JSONObject;

import retrofit.Response;
import retrofit.Retrofit;

class TradeStatusCallback extends ApiCallback<JSONObject> {
    final PaymentViewModel owner;

    TradeStatusCallback(PaymentViewModel owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(Response<JSONObject> response, Retrofit retrofit) {
        if (!response.isSuccess()) {
            if (owner.isFirstTick()) {
                owner.resetAttempts();
                owner.stopCountdown();
            }
            return;
        }

        JSONObject object = response.body();
        int errorNo = object.optInt("error_no");
        if (errorNo != 0) {
            if (owner.isFirstTick()) {
                owner.resetAttempts();
                owner.stopCountdown();
                owner.errorMessage = object.optString("error_message");
                RxBus.getInstance().post(owner.new PaymentErrorEvent(errorNo));
            }
            return;
        }
        JSONObject res = object.optJSONObject("data");
        // A reply without data stops polling outright and also sets lastTick to -1 and resets
        // attempts; a missing tradeItem only hides loading and stops the countdown.
        if (res == null) {
            owner.postHideLoading();
            owner.lastTick = -1;
            owner.resetAttempts();
            owner.stopCountdown();
            return;
        }
        JSONObject tradeItem = res.optJSONObject("tradeItem");
        if (tradeItem == null) {
            owner.postHideLoading();
            owner.stopCountdown();
            return;
        }
        int status = tradeItem.optInt("status");
        if (status == 2) {
            if (!owner.isFirstTick()) {
                return;
            }
            owner.postHideLoading();
            owner.stopCountdown();
            owner.errorMessage = owner.context.getText(R.string.system_error_tip).toString();
            RxBus.getInstance().post(owner.new PaymentErrorEvent(errorNo));
        }
        if (status == 1) {
            if (!owner.isFirstTick()) {
                return;
            }
            owner.stopCountdown();
            owner.submitPayment();
        }
        // Status 1 and 2 also reach this step once their branch has run; errorNo is always 0 past
        // the early return above, so the status-2 and timeout events both carry 0.
        owner.countdownTotal--;
        if (owner.countdownTotal <= 0 && owner.isFirstTick()) {
            owner.postHideLoading();
            owner.stopCountdown();
            owner.errorMessage = owner.context.getText(R.string.timeout_tip).toString();
            RxBus.getInstance().post(owner.new PaymentErrorEvent(errorNo));
        }
    }
}
