/*
 * Holds the bindable state of a bank-card verification screen that validates the entered card
 * details before requesting an SMS code. requestSmsCode checks bank type, card number and mobile,
 * then disables the button and sends the details asynchronously. BankCardSmsCallback decides
 * whether the countdown starts, and BankCardCountdownTick re-enables sending when it ends. The
 * helpers share smsType with this class.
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

public class BankCardVerifyViewModel extends EventPoster {

    public Context context;
    public ObservableValue loader;

    public Subscription countdownSubscription;
    public ObservableBoolean canResend = new ObservableBoolean();
    public ObservableField<String> sendButtonText = new ObservableField<>();

    public String mobile;
    public String idCard;
    public String bankType;
    public String cardNumber;
    public int operate;
    public int cardType;

    /**
     * Sent as the type parameter; the callback and tick handler only ever set it back to 0.
     */
    int smsType = 0;


    public BankCardVerifyViewModel(Context context, int op, int type) {
        this.context = context;
        operate = op;
        cardType = type;
        loader = new ObservableValue<>(new BankCardRequestAction(this));
        canResend.set(true);
        sendButtonText.set("短信获取");
    }

    public void requestSmsCode() {
        // Checks run in order and stop at the first failure with its own toast: bank type, then
        // card number, then mobile.
        if (StringUtils.isEmpty(bankType)) {
            postToast("请先选择银行类型");
            return;
        }
        if (StringUtils.isEmpty(cardNumber)) {
            postToast("请输入银行卡号");
            return;
        } else {
            // The number must be 15 to 30 digits and nothing else, so 16 digits pass and any space
            // fails. Card type 10001 skips this pattern but still needs a non-empty number.
            if (!Pattern.matches("^\\d{15,30}$", cardNumber) && cardType != 10001) {
                postToast("银行卡号输入错误");
                return;
            }
        }
        // The mobile must be exactly 11 digits starting with 1; 10 digits or a leading 2 fail.
        if (StringUtils.isEmpty(mobile) || !Pattern.matches("1[0-9]{10}", mobile)) {
            postToast("银行预留手机号输入有误");
            return;
        }

        // canResend stays false until the callback or the countdown's end sets it back to true.
        canResend.set(false);
        sendButtonText.set("正在获取...");

        postShowLoading();
        Map<String, String> params = new HashMap<>();
        params.put("type", String.valueOf(smsType));
        params.put("mobile", mobile);
        params.put("bank_type", bankType);
        params.put("bankcard_number", cardNumber);
        params.put("operate", String.valueOf(operate));
        ApiClient.getInstance().createService(FinanceApi.class)
                .getBindCardIdentityCode(params)
                .enqueue(new BankCardSmsCallback(this));
    }

    public void startCountdown() {
        countdownSubscription = rx.Observable.interval(1L, 1L, TimeUnit.SECONDS)
                .subscribe(new BankCardCountdownTick(this), new BankCardCountdownError(this));
    }

    public void stopCountdown() {
        if (countdownSubscription != null && !countdownSubscription.isUnsubscribed()) {
            countdownSubscription.unsubscribe();
        }
    }
}
