/*
 * Submits a payment request built from its observable fields. When the server reports the payment
 * as still in progress, it polls the status every 3 seconds until PaymentStatusCallback stops the
 * timer. Submit and status responses post PaymentResultEvent on RxBus, and PurchaseViewModel
 * subscribes to it. serialId, retryTime and pollSubscription are shared with the callbacks and the
 * tick actions.
 */
package com.dordavia.purchase;

import android.databinding.ObservableDouble;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;

import cn.fraudmetrix.android.FMAgent;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

import com.dordavia.base.EventPoster;
import com.dordavia.net.ApiClient;
import com.dordavia.net.FinanceApi;
import com.dordavia.prefs.StringUtils;
import com.dordavia.prefs.TextFormatter;
import com.dordavia.rx.ResultEvent;

public class PaymentViewModel extends EventPoster {

    /**
     * payMode fills payType, which PaymentStatusCallback compares with 20001 to decide whether
     * loading stays shown on success.
     */
    public PaymentViewModel(final int payMode) {
        this.payType.set(payMode);
    }

    public ObservableDouble amount = new ObservableDouble();

    /** Verify token */
    public ObservableField<String> verifyToken = new ObservableField<>();
    /** Value sent as qcode */
    public ObservableField<String> qrCode = new ObservableField<>();
    /** Access token */
    public ObservableField<String> accessToken = new ObservableField<>();
    /** JSON string for serialized purchase info*/
    public ObservableField<String> buyDetail = new ObservableField<>();
    /* current payment type */
    public ObservableInt payType = new ObservableInt();
    /** Current payment serial id */
    public int serialId;
    /** Status of current order */
    public int status;
    /** Polling subscription */
    public Subscription pollSubscription;
    /** Retry times */
    int retryTime;

    /** Queried order status */
    public int queryStatus;
    /**
     * event object of purchase event
     */
    public class PaymentResultEvent extends ResultEvent {
        /**
         * errNo is 0 on success, the server error_no on failure, or Integer.MIN_VALUE for an
         * unsuccessful submit response.
         */
        PaymentResultEvent(final int errNo) {
            this.errNo = errNo;
        }
    }


    public void submitPayment() {
        Map<String, String> map = new HashMap<>();
        map.put("amount", TextFormatter.formatFloorAlt2(amount.get()));
        map.put("verify_token", verifyToken.get());
        map.put("token_id", FMAgent.a());
        map.put("qcode", qrCode.get());
        map.put("_access_token", accessToken.get());
        // buy_detail is sent only when buyDetail holds a non-empty string; the other keys are
        // always put, even when their values are null.
        if (!StringUtils.isEmpty(buyDetail.get())) {
            map.put("buy_detail", buyDetail.get());
        }
        ApiClient.getInstance().createService(FinanceApi.class).recharge(map).enqueue(new PaymentSubmitCallback(this));
    }

    /**
     * Query status of the current payment
     */
    public void queryPaymentStatus() {
        Map<String, String> map = new HashMap<>();
        // serialId comes from the latest submit response and is 0 before any submit.
        map.put("serial_id", String.valueOf(serialId));
        ApiClient.getInstance().createService(FinanceApi.class).checkRechargeStatus(map).enqueue(new PaymentStatusCallback(this));
    }

    /**
     * Stops any earlier timer before pollSubscription is replaced.
     */
    public void startPolling() {
        // Stopping first means a repeated submit replaces the poll timer instead of adding a
        // second one.
        stopPolling();
        // Poll query request every 3 seconds
        pollSubscription = Observable
                .interval(3L, 3L, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .subscribe(new PollTickAction(this), new PollErrorAction(this));
    }

    public void stopPolling() {
        // The null check covers calls made before any polling has started, and the unsubscribed
        // check makes repeated calls do nothing.
        if (pollSubscription != null && !pollSubscription.isUnsubscribed()) {
            pollSubscription.unsubscribe();
        }
    }
}
