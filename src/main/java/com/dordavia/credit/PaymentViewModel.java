/*
 * Drives a payment confirmed by trade password. checkPassword validates the format and asks the
 * server to verify it. PasswordCheckCallback then stores verifyToken and calls requestPayment,
 * which either repays directly or first redeems the amount, after which SmsCodeCallback starts an
 * interval timer. State shared with these callbacks lives in package-private fields such as
 * verifyToken, countdownSeconds and the attempt counters.
 */
package com.dordavia.credit;

import android.content.Context;
import android.databinding.ObservableDouble;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.text.TextUtils;

import cn.fraudmetrix.android.FMAgent;

import com.dordavia.base.EventPoster;
import com.dordavia.binding.ObservableValue;
import com.dordavia.net.AccountApi;
import com.dordavia.net.ApiClient;
import com.dordavia.net.FinanceApi;
import com.dordavia.prefs.StringUtils;
import com.dordavia.rx.ResultEvent;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * 支付 VM
 */
public class PaymentViewModel extends EventPoster {
    public ObservableDouble amount = new ObservableDouble();
    public ObservableDouble balance = new ObservableDouble();
    public ObservableDouble limit = new ObservableDouble();
    public ObservableField<String> title = new ObservableField<>();

    public ObservableInt bankcardId = new ObservableInt();
    public ObservableInt paySource = new ObservableInt();
    public ObservableInt passwordType = new ObservableInt();

    /**
     * Kept so stopCountdown can unsubscribe it; startCountdown overwrites it without stopping an
     * earlier timer, so stop before restarting.
     */
    public Subscription countdownTimer;
    int countdownSeconds;
    int countdownTotal;
    private long startTime;
    long lastTick;

    public String password;
    public String faceVerifyToken;
    public String extraMessage;
    public String errorMessage;

    String verifyToken;
    int failCount = 0;
    int attemptCount = 0;
    int maxAttempts = 3;
    Context context;
    private final int minPasswordLength = 6;

    public ObservableValue<String> passwordInputCommand;
    public ObservableValue<String> passwordChangedCommand;
    public ObservableValue confirmCommand;

    public PaymentViewModel(Context context) {
        this.context = context;
        passwordInputCommand = new ObservableValue<String>(new PasswordSubmitAction(this));
        passwordChangedCommand = new ObservableValue<String>(new PasswordChangedAction(this));
        confirmCommand = new ObservableValue(new ConfirmAction(this));
    }

    public class PaymentErrorEvent extends ResultEvent {
        PaymentErrorEvent(int errNo) {
            this.errNo = errNo;
        }
    }

    /**
     * The password must be 6 to 16 non-whitespace characters. "abc12" is too short and "abc 123"
     * has a space, so both get a toast, while "abc123" shows loading and sends the request.
     */
    public void checkPassword() {
        if (StringUtils.isEmpty(password)
                || !Pattern.matches("\\S{6,16}", password)) {
            postToast("交易密码格式输入错误");
        } else {
            postShowLoading();
            ApiClient.getInstance().createAccountService(AccountApi.class)
                    .verifyTradePassword(password)
                    .enqueue(new PasswordCheckCallback(this));
        }
    }

    final void requestPayment() {
        // paySource 1 (balance) goes straight to repayment. Any other source first calls redeem for
        // the amount, and its callback starts polling.
        if (paySource.get() == 1) {
            submitPayment();
        } else {
            ApiClient.getInstance().createService(FinanceApi.class)
                    .redeem(String.valueOf(amount.get()), 1, "credit_card_repayment")
                    .enqueue(new SmsCodeCallback(this));
        }
    }

    /**
     * 启动轮询：延迟1秒后每500毫秒一次，在主线程回调
     */
    public void startCountdown() {
        startTime = System.currentTimeMillis();
        lastTick = -1L;
        // Ticks go to PollCounterListener on the main thread and an error to PollErrorListener,
        // after which RxJava ends the interval.
        countdownTimer = Observable.interval(1000L, 500L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe(new PollCounterListener(this), new PollErrorListener(this));
    }

    /**
     * Does nothing when no timer was started or it is already unsubscribed, so it can be called
     * more than once.
     */
    public void stopCountdown() {
        if (countdownTimer != null) {
            if (!countdownTimer.isUnsubscribed()) {
                countdownTimer.unsubscribe();
            }
        }
    }

    /**
     * 重置尝试计数
     */
    final void resetAttempts() {
        failCount = 0;
        attemptCount = 0;
        // maxAttempts is also restored to 3, undoing any change made to it during a run.
        maxAttempts = 3;
    }

    /**
     * Passes countdownSeconds, which SmsCodeCallback took from the redeem reply's data field, to
     * getTradeStatus; TradeStatusCallback handles the answer.
     */
    public void sendSmsCode() {
        ApiClient.getInstance().createService(FinanceApi.class)
                .getTradeStatus(countdownSeconds)
                .enqueue(new TradeStatusCallback(this));
    }

    /**
     * Returns true on the first call after startCountdown and moves startTime into lastTick, so
     * later calls return false until the timer is started again.
     */
    public boolean isFirstTick() {
        boolean isFirstTime = false;
        if (lastTick == -1L) {
            isFirstTime = true;
            lastTick = startTime;
        }
        return isFirstTime;
    }

    /**
     * Example: bankcardId 12 and amount 100.0 are sent as "12" and "100.0", since String.valueOf
     * on a double keeps the decimal point; face_verify_token is added only when non-empty.
     */
    final void submitPayment() {
        Map<String, String> params = new HashMap<>();
        params.put("bankcard_id", String.valueOf(bankcardId.get()));
        params.put("amount", String.valueOf(amount.get()));
        params.put("verify_token", verifyToken);
        params.put("token_id", FMAgent.a());
        if (!TextUtils.isEmpty(faceVerifyToken)) {
            params.put("face_verify_token", faceVerifyToken);
        }
        ApiClient.getInstance().createService(FinanceApi.class)
                .repay(params).enqueue(new PayMessageCallback(this));
    }
}
