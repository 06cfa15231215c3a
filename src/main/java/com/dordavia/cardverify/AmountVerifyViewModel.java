/*
 * Holds the bindable state of an amount-verification screen that requests an SMS code and counts
 * down before a resend. The loader runs requestSmsCode, which disables the button and sends an
 * asynchronous request. AmountSmsCallback then starts or resets the countdown, and each
 * AmountCountdownTick rewrites the button text until it re-enables sending. The helpers share
 * smsType with this class and change it between requests.
 */
package com.dordavia.cardverify;

import android.content.Context;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableDouble;
import android.databinding.ObservableField;

import com.dordavia.base.EventPoster;
import com.dordavia.binding.ObservableValue;
import com.dordavia.net.ApiClient;
import com.dordavia.net.FinanceApi;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.Subscription;

public class AmountVerifyViewModel extends EventPoster {

    public Context context;
    public ObservableValue loader;

    public Subscription countdownSubscription;
    public ObservableBoolean canResend = new ObservableBoolean();
    public ObservableField<String> sendButtonText = new ObservableField<>();
    public ObservableDouble amount = new ObservableDouble();
    public ObservableField<String> tipText = new ObservableField<>();

    private int operate;
    /**
     * Sent as the type parameter: 0 at start and after errors, 1 once a countdown has run out.
     */
    int smsType = 0;


    public AmountVerifyViewModel(Context context, int op) {
        tipText.set("");
        this.context = context;
        operate = op;
        loader = new ObservableValue<>(new AmountRequestAction(this));
        canResend.set(true);
        sendButtonText.set("短信获取");
    }

    public void requestSmsCode() {
        canResend.set(false);
        sendButtonText.set("正在获取...");

        postShowLoading();
        Map<String, String> params = new HashMap<>();
        params.put("type", String.valueOf(smsType));
        // The double goes in its Java text form, so an amount of 100 is sent as 100.0.
        params.put("amount", String.valueOf(amount.get()));
        params.put("operate", String.valueOf(operate));
        ApiClient.getInstance().createService(FinanceApi.class)
                .getRechargeCode(params)
                .enqueue(new AmountSmsCallback(this));
    }

    public void startCountdown() {
        // The field keeps only the newest subscription, and stopCountdown ends that one.
        countdownSubscription = rx.Observable.interval(1L, 1L, TimeUnit.SECONDS)
                .subscribe(new AmountCountdownTick(this), new AmountCountdownError(this));
    }

    public void stopCountdown() {
        // The guard lets stopCountdown run before any countdown has started or after the timer has
        // already ended.
        if (countdownSubscription != null && !countdownSubscription.isUnsubscribed()) {
            countdownSubscription.unsubscribe();
        }
    }
}
