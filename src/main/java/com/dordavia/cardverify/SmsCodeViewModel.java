/*
 * View model for the card-verification code button. Unless the type is the voice code, the
 * constructor schedules an automatic send 200 ms later on the main thread. sendSmsCode validates
 * the phone number, disables the button and enqueues the request; its callback starts or stops the
 * one-second countdown. codeState is shared with the callbacks: it is sent with each request, set
 * to 1 when a countdown runs out and reset to 0 on failure.
 */
package com.dordavia.cardverify;

import android.content.Context;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;

import com.dordavia.base.EventPoster;
import com.dordavia.binding.ObservableValue;
import com.dordavia.net.AccountApi;
import com.dordavia.net.ApiClient;
import com.dordavia.prefs.StringUtils;
import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

public class SmsCodeViewModel extends EventPoster {

    public static final int TYPE_REGISTER = 100001;
    public static final int TYPE_RESET_PASSWORD = 100002;
    public static final int TYPE_BIND_PHONE = 100003;
    public static final int TYPE_VOICE_CODE = 100004;
    public static final int TYPE_LOGIN = 100005;

    /**
     * Kept so that stopCountdown can cancel the running countdown.
     */
    public Subscription countdownSubscription;
    int codeState = 0;
    public ObservableBoolean codeButtonEnabled = new ObservableBoolean();
    public ObservableField<String> codeButtonText = new ObservableField<>();
    public ObservableValue sendCommand;
    public String phoneNumber;
    public int codeType;
    public Context context;
    public int channel;

    public SmsCodeViewModel(Context context, String phoneNumber, int codeType, int channel) {
        this.context = context;
        this.phoneNumber = phoneNumber;
        this.codeType = codeType;
        this.channel = channel;
        sendCommand = new ObservableValue<>(new SendCodeAction(this));
        codeButtonEnabled.set(true);
        codeButtonText.set("");
        // The voice-code type waits for an explicit send through sendCommand instead of
        // auto-sending.
        if (codeType != TYPE_VOICE_CODE) {
            Observable.timer(200, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).subscribe(new DelayedSendAction(this));
        }
    }

    public void sendSmsCode() {
        // The number must be 1 followed by ten digits, 11 digits in total. For example,
        // 13800000000 passes, while a 10-digit number or one starting with 2 fails and only a
        // toast is posted.
        if (StringUtils.isEmpty(phoneNumber) || !Pattern.matches("1[0-9]{10}", phoneNumber)) {
            postToast("银行预留手机号输入有误");
            return;
        }
        // The button stays disabled until a callback re-enables it after an error or the countdown
        // reaches zero.
        codeButtonEnabled.set(false);
        codeButtonText.set("");
        // With codeState 2 during registration, an extra analytics event is logged before the
        // regular one.
        if (codeState == 2 && codeType == TYPE_REGISTER) {
            com.umeng.analytics.MobclickAgent.onEvent(context, "Register2_Voice");
        }

        if (codeType == TYPE_REGISTER) {
            com.umeng.analytics.MobclickAgent.onEvent(context, "register2_smscode");
        }

        postShowLoading();
        // The current codeState is sent along with the number and channel, and SendSmsCallback
        // handles the reply.
        ApiClient.getInstance().createAccountService(AccountApi.class).sendIdentityCodeByMobile(phoneNumber, codeState, channel).enqueue(new SendSmsCallback(this));
    }

    public void startCountdown() {
        // The first tick comes after 1 s and then every second. No scheduler is given, so RxJava's
        // computation scheduler runs the ticks.
        countdownSubscription = Observable.interval(1, 1, TimeUnit.SECONDS).subscribe(new CountdownTickAction(this), new CountdownErrorAction(this));
    }

    public void stopCountdown() {
        // The field is null before the first countdown, and the isUnsubscribed check makes
        // repeated calls harmless.
        if (countdownSubscription != null && !countdownSubscription.isUnsubscribed()) {
            countdownSubscription.unsubscribe();
        }
    }
}
