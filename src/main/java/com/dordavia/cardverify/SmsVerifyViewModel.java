/*
 * Holds the bindable state of a screen that requests a bank-card SMS code from a mobile and bank
 * type, with identity data when given. requestSmsCode validates the input, disables the button and
 * sends the request asynchronously. SmsCodeCallback starts or resets the countdown, and
 * SmsCountdownTick re-enables sending when it ends. The helpers change smsType, which the next
 * request sends.
 */
package com.dordavia.cardverify;

import android.content.Context;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;

import com.dordavia.base.EventPoster;
import com.dordavia.binding.ObservableValue;
import com.dordavia.net.ApiClient;
import com.dordavia.net.FinanceApi;
import com.dordavia.prefs.StringUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import rx.Subscription;

public class SmsVerifyViewModel extends EventPoster {

    public Context context;

    public Subscription countdownSubscription;
    public ObservableValue loader;
    public ObservableBoolean canResend = new ObservableBoolean();
    public ObservableField<String> sendButtonText = new ObservableField<>();

    public String mobile;
    public String bankType;
    public String idCardName;
    public String idCard;
    public int operate;

    /**
     * Sent as the type parameter: 0 at start and after errors, 1 after a countdown has expired.
     */
    int smsType = 0;


    public SmsVerifyViewModel(Context context, int op) {
        this.context = context;
        operate = op;
        loader = new ObservableValue<>(new SmsRequestAction(this));
        canResend.set(true);
        sendButtonText.set("短信获取");
    }

    public void requestSmsCode() {
        // Any 11 digits pass, with no leading-digit rule; the mobile is checked before the bank
        // type.
        if (StringUtils.isEmpty(mobile) || !Pattern.matches("[0-9]{11}", mobile)) {
            postToast("银行预留手机号输入有误");
            return;
        }

        if (StringUtils.isEmpty(bankType)) {
            postToast("请选择银行类型");
            return;
        }

        canResend.set(false);
        sendButtonText.set("正在获取...");

        postShowLoading();
        Map<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        // Both identity fields are sent only when idCard is non-empty, and idCardName goes with it
        // without a check of its own.
        if (!StringUtils.isEmpty(idCard)) {
            params.put("id_card_name", idCardName);
            params.put("id_card", idCard);
        }
        params.put("bank_type", bankType);
        params.put("type", String.valueOf(smsType));
        params.put("operate", String.valueOf(operate));
        ApiClient.getInstance().createService(FinanceApi.class)
                .getBankCardCode(params)
                .enqueue(new SmsCodeCallback(this));
    }

    public void startCountdown() {
        countdownSubscription = rx.Observable.interval(1L, 1L, TimeUnit.SECONDS)
                .subscribe(new SmsCountdownTick(this), new SmsCountdownError(this));
    }

    public void stopCountdown() {
        if (countdownSubscription != null && !countdownSubscription.isUnsubscribed()) {
            countdownSubscription.unsubscribe();
        }
    }
}
