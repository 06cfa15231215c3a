package com.dordavia.cardverify;

import android.content.Context;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableDouble;
import android.databinding.ab;

import com.dordavia.base.EventPoster;
import com.dordavia.binding.command.ObservableValue;
import com.dordavia.net.ApiClient;
import com.dordavia.net.FinanceApi;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.bk;

/**
 * Requests a recharge SMS code for the bound amount and then runs a 60 second countdown. tipText
 * shows the server's hint.
 */
public class AmountVerifyViewModel extends EventPoster {

    public Context context;
    public ObservableValue loader;

    public bk countdownSubscription;
    public ObservableBoolean canResend = new ObservableBoolean();
    public ab<String> sendButtonText = new ab<>();
    public ObservableDouble amount = new ObservableDouble();
    public ab<String> tipText = new ab<>();

    private int operate;
    /**
     * This is 0 for the first request and 1 after an expired countdown.
     */
    int smsType = 0;


    public AmountVerifyViewModel(Context context, int op) {
        tipText.a("");
        this.context = context;
        operate = op;
        loader = new ObservableValue<>(new AmountRequestAction(this));
        canResend.a(true);
        sendButtonText.a("短信获取");
    }

    /**
     * There is no input validation. The amount is sent as the double's string form, so 100 becomes
     * "100.0".
     */
    public void requestSmsCode() {
        // Disables resending before the call so duplicate requests are avoided.
        canResend.a(false);
        sendButtonText.a("正在获取...");

        postShowLoading();
        Map<String, String> params = new HashMap<>();
        params.put("type", String.valueOf(smsType));
        params.put("amount", String.valueOf(amount.a()));
        params.put("operate", String.valueOf(operate));
        ApiClient.getInstance().createService(FinanceApi.class)
                .getRechargeCode(params)
                .enqueue(new AmountSmsCallback(this));
    }

    /**
     * Ticks every second after a one second delay, starting from tick 0.
     */
    public void startCountdown() {
        countdownSubscription = rx.b_2.a(1L, 1L, TimeUnit.SECONDS)
                .b(new AmountCountdownTick(this), new AmountCountdownError(this));
    }

    /**
     * Cancels only an active subscription.
     */
    public void stopCountdown() {
        if (countdownSubscription != null && !countdownSubscription.b()) {
            countdownSubscription.t_();
        }
    }
}
