/*
 * Holds the bindable state of a screen that sends an identity code to the logged-in account and
 * counts down before a resend. requestVoiceCode disables the button and sends the request
 * asynchronously. VoiceCodeCallback starts the countdown or resets codeType. VoiceCountdownTick
 * switches codeType to 1 at expiry, so the next request uses it.
 */
package com.dordavia.cardverify;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;

import com.dordavia.base.EventPoster;
import com.dordavia.binding.ObservableValue;
import com.dordavia.net.AccountApi;
import com.dordavia.net.ApiClient;

import java.util.concurrent.TimeUnit;

import rx.Subscription;

public class VoiceCodeViewModel extends EventPoster {

    public ObservableValue loader;

    public Subscription countdownSubscription;
    public ObservableBoolean canResend = new ObservableBoolean();
    public ObservableField<String> sendButtonText = new ObservableField<>();
    public ObservableField<String> mobile = new ObservableField<>();
    public ObservableBoolean voiceEnabled = new ObservableBoolean();

    /**
     * Passed as the first argument of sendIdentityCode: 0 initially and after errors, 1 once a
     * countdown expires.
     */
    int codeType = 0;


    public VoiceCodeViewModel() {
        loader = new ObservableValue<>(new VoiceRequestAction(this));
        canResend.set(true);
        voiceEnabled.set(false);
        sendButtonText.set("短信获取");
    }

    public void requestVoiceCode() {
        canResend.set(false);
        sendButtonText.set("正在获取...");

        postShowLoading();

        ApiClient.getInstance()
                .createAccountService(AccountApi.class)
                .sendIdentityCode(codeType, 1)
                .enqueue(new VoiceCodeCallback(this));
    }

    public void startCountdown() {
        countdownSubscription = rx.Observable.interval(1L, 1L, TimeUnit.SECONDS)
                .subscribe(new VoiceCountdownTick(this), new VoiceCountdownError(this));
    }

    public void stopCountdown() {
        if (countdownSubscription != null && !countdownSubscription.isUnsubscribed()) {
            countdownSubscription.unsubscribe();
        }
    }
}
