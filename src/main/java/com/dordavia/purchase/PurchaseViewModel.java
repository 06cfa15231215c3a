/*
 * Coordinates one purchase and holds the amounts, flags and product details bound to the screen.
 * Its confirm flow takes one of four paths: buy from the wallet through RechargePollViewModel,
 * verify a trade password first, ask for a recharge code, or submit a payment through
 * PaymentViewModel. Results come back as RxBus events that initSubscriptions routes to handler
 * classes, and start and insufficient-balance events are posted for the screen. getInstance
 * creates one shared instance and release clears it. setPaymentViewModel and setDeviceViewModel
 * must be called before any path reaches prepareSubmit or submitPayment.
 */
package com.dordavia.purchase;

import android.content.Context;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableDouble;
import android.databinding.ObservableInt;

import com.umeng.analytics.MobclickAgent;
import com.dordavia.base.EventPoster;
import com.dordavia.binding.ObservableValue;
import com.dordavia.entity.PurchaseInfo;
import com.dordavia.net.AccountApi;
import com.dordavia.net.ApiClient;
import com.dordavia.prefs.AmountCalculator;
import com.dordavia.prefs.CommonUtils;
import com.dordavia.prefs.StringUtils;
import com.dordavia.prefs.TextFormatter;
import com.dordavia.rx.ResultEvent;
import com.dordavia.rx.RxBus;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

import rx.subscriptions.CompositeSubscription;

public class PurchaseViewModel extends EventPoster {

    private int lastMode;

    private final int dqMode ;

    private final int hqMode ;

    /**
     * payMode is read only in onConfirm, where it is compared with 20001 to choose analytics
     * events.
     */
    int payMode;

    public Context context;

    /**
     * recharge is created in the constructor; payment and deviceInfo stay null until their setters
     * are called.
     */
    RechargePollViewModel recharge;

    PaymentViewModel payment;

    private DeviceTokenViewModel deviceInfo;

    /** Total amount to pay */
    public ObservableDouble totalAmount = new ObservableDouble();

    public ObservableDouble walletAmount = new ObservableDouble();

    public ObservableInt sixPasswordRequired = new ObservableInt();

    public ObservableInt tradePasswordRequired = new ObservableInt();

    public ObservableBoolean needTradePassword = new ObservableBoolean();

    public ObservableBoolean needRechargeCode = new ObservableBoolean();

    /**
     * With mode 20001, onConfirm and validatePassword let the wallet cover the purchase; with
     * 20002, refreshAmounts puts the whole total on rechargeAmount.
     */
    public ObservableInt mode = new ObservableInt();

    public PurchaseInfo purchaseInfo;

    // calculated amounts
    public ObservableDouble walletPayAmount = new ObservableDouble();
    /**
     * Set only by refreshAmounts; submitPayment copies rechargeAmount into the payment amount.
     */
    public ObservableDouble rechargeAmount = new ObservableDouble();

    // returned transaction token
    public String verifyToken = "";

    /**
     * startRecharge copies productId, amount, couponId, compoundStatus and endDate to the recharge
     * request, and submitPayment puts all but endDate into buy_detail.
     */
    public int productId;
    public double amount;
    public int couponId;
    public int compoundStatus;
    public double unitAmount;
    public int endDate;

    // optional data
    public String password;
    public String coupon;

    public ObservableBoolean loading = new ObservableBoolean();

    /**
     * Each command wraps one action class that the constructor creates with this view model.
     */
    public ObservableValue balanceCommand;
    public ObservableValue<String> passwordCommand;
    public ObservableValue confirmCommand;
    public ObservableValue<String> couponCommand;
    public ObservableValue<String> tradePasswordCommand;

    public class PurchaseResultEvent extends ResultEvent {
        PurchaseResultEvent(final int errNo) {
            this.errNo = errNo;
        }
    }

    public class InsufficientBalanceEvent {
    }

    public class RechargeStartEvent {
    }

    public class PaymentStartEvent {
    }

    /**
     * The commands and the recharge model are built here, and the event subscriptions start at
     * once, so the instance reacts to poll results from construction until release.
     */
    public PurchaseViewModel(Context context) {
        dqMode = 1;
        hqMode = 2;
        this.context = context;
        loading.set(false);
        balanceCommand = new ObservableValue<>(new PurchaseBalanceAction(this));
        passwordCommand = new ObservableValue<>(new PurchaseAmountAction(this));
        confirmCommand = new ObservableValue<>(new PurchaseClickAction(this));
        couponCommand = new ObservableValue<>(new PurchaseCouponAction(this));
        tradePasswordCommand = new ObservableValue<>(new PurchasePasswordAction(this));
        recharge = new RechargePollViewModel();
        initSubscriptions();
    }

    public void setMode(int mode){
        this.mode.set(mode);
    }

    public void setPayMode(int payMode){
        this.payMode = payMode;
    }

    public void setPaymentViewModel(PaymentViewModel payment){
        this.payment = payment;
    }

    public void setDeviceViewModel(DeviceTokenViewModel deviceInfo){
        this.deviceInfo = deviceInfo;
    }

    private static PurchaseViewModel instance;
    /**
     * The context is used only when the instance is first created; later calls return the existing
     * instance whatever context they pass, until release clears it.
     */
    public static PurchaseViewModel getInstance(Context context){
        if(null==instance){
            synchronized (PurchaseViewModel.class){
                if(instance==null){
                    instance= new PurchaseViewModel(context);
                }
            }
        }
        return instance;
    }


    public CompositeSubscription subscriptions;

    /**
     * Both subscriptions live in one CompositeSubscription, so release can end them together.
     */
    private void initSubscriptions() {
        subscriptions = new CompositeSubscription();

        // subscribe event after wallet recharge poll finished
        subscriptions.add(RxBus.getInstance().toObservable(RechargePollViewModel.RechargePollEvent.class)
                .subscribe(new PayResultHandler(this), new PayErrorHandler(this)));

        // subscribe event after express pay view models' payment poll finished
        subscriptions.add(RxBus.getInstance().toObservable(PaymentViewModel.PaymentResultEvent.class)
                .subscribe(new PurchaseQueryHandler(this),  new QueryErrorHandler(this)));
    }

    public void onConfirm() {
        // The analytics event is sent only when mode and payMode are both 20001; product ids 1 and
        // 201 choose the HQbuy_Confirm event, and all other ids choose DQbuy_Confirm.
        if (mode.get() == 20001 && payMode == 20001) {
            if (productId != 1 && productId !=201) {
                MobclickAgent.onEvent(context, "DQbuy_Confirm");
            } else {
                MobclickAgent.onEvent(context, "HQbuy_Confirm");
            }
        }
        // Branch order matters: when mode is 20001 and the wallet covers the total,
        // validatePassword returns true and the wallet purchase starts without any password or
        // recharge code.
        if (!validatePassword()) {
            postToast(text);
        } else if (walletAmount.get() >= totalAmount.get() && mode.get() == 20001) {
            // pay using wallet
            startRecharge();
        } else if (needTradePassword.get()) {
            // verify trade password and perform purchase request
            requestPassword();
        } else if (needRechargeCode.get()) {
            // recharge code required
            RxBus.getInstance().post(new PurchaseResultEvent(0));
        } else {
            // purchase at once
            prepareSubmit();
        }
    }

    public void refreshAmounts() {
        // Nothing is recomputed until purchaseInfo is set, and totalAmount must already hold the
        // total because every branch reads it.
        if (purchaseInfo != null) {
            this.tradePasswordRequired.set(purchaseInfo.getIs_trade_password());
            this.sixPasswordRequired.set(purchaseInfo.getIs_six_password());
            this.needTradePassword.set(purchaseInfo.getIs_trade_password() == 1);
            this.needRechargeCode.set(purchaseInfo.getNeed_recharge_code() == 1);

            // The wallet amount is passed through TextFormatter.formatFloorAlt2 and parsed back,
            // so walletAmount holds the formatted figure.
            walletAmount.set(Double.valueOf(TextFormatter.formatFloorAlt2(purchaseInfo.getWallet_amount())));

            if (mode.get() == 20002) {         // quick pay without wallet
                walletPayAmount.set(0);
                rechargeAmount.set(totalAmount.get());
            } else if (walletAmount.get() >= totalAmount.get()) { // wallet fund is enough
                walletPayAmount.set(totalAmount.get());
                rechargeAmount.set(0);
                needRechargeCode.set(false);
                needTradePassword.set(false);
            } else {
                // The recharge share is raised to at least single_min_buy. The wallet share is
                // then derived from the total and that recharge, and set to 0 if the result is
                // negative.
                double recharge = AmountCalculator.calculateAmount(totalAmount.get(), walletAmount.get());
                if (recharge < purchaseInfo.getSingle_min_buy()) {
                    recharge = purchaseInfo.getSingle_min_buy();
                }
                double wallet = AmountCalculator.calculateAmount(totalAmount.get(), recharge);
                if (wallet < 0) {
                    wallet = 0;
                }
                walletPayAmount.set(wallet);
                rechargeAmount.set(recharge);
            }
        }
    }


    public boolean validatePassword() {
        if ((walletAmount.get() >= totalAmount.get()) && (mode.get() == 20001)) {
            return true;
        }
        if (needTradePassword.get()) { // In case that trade password is set
            // The pattern needs 6 to 16 non-whitespace characters: "abc123" passes, while "abc 12"
            // and any 17-character string fail.
            if (StringUtils.isEmpty(password) || !Pattern.matches("\\S{6,16}", password)) {
                text = "交易密码格式输入有误";
                return false;
            }
        }
        return true;
    }

    final void prepareSubmit() {
        // loading is set before the token check, so it is already true when a missing token stops
        // the submit.
        loading.set(true);
        // Without a token, a fetch is started and nothing is submitted; a later confirm, after the
        // callback has stored the token, can go ahead.
        if (StringUtils.isEmpty(deviceInfo.token)) {
            deviceInfo.fetchToken();
            postToast("网络连接异常, 请重试");
        } else {
            submitPayment();
        }
    }

    /**
     * 构造商品信息参数
     */
    public void submitPayment() {
        // payment.submitPayment reads these copies when it builds its request, so they must be set
        // first.
        payment.amount.set(rechargeAmount.get());
        payment.verifyToken.set(verifyToken);
        payment.qrCode.set(coupon);
        payment.accessToken.set(deviceInfo.token);

        // build purchase info json string
        if (mode.get() == 20001) {
            Map<String, String> map = new HashMap<>();
            map.put("amount", String.valueOf(amount));
            map.put("pid", String.valueOf(productId));
            map.put("coupon_id", String.valueOf(couponId));
            map.put("compound_status", String.valueOf(compoundStatus));
            String buyDetail = CommonUtils.mapToJson(map);
            payment.buyDetail.set(buyDetail);
        }

        payment.submitPayment();
        // PaymentStartEvent is posted right after the request is enqueued, before any response
        // arrives.
        RxBus.getInstance().post(new PaymentStartEvent());
    }

    public void startRecharge() {
        recharge.amount = amount;
        recharge.productId = productId;
        recharge.couponId = couponId;
        recharge.compoundStatus = compoundStatus;
        recharge.endDate = endDate;
        // requestRecharge reads the fields copied above, and RechargeStartEvent is posted without
        // waiting for its response.
        recharge.requestRecharge();
        RxBus.getInstance().post(new RechargeStartEvent());
    }

    public void requestPassword() {
        // Loading is shown before the asynchronous check. PurchaseSubmitCallback hides it only on
        // a server error; otherwise it continues to prepareSubmit or posts a recharge-code event.
        postShowLoading();

        // Verify trade password
        ApiClient.getInstance().createAccountService(AccountApi.class).verifyTradePassword(password).enqueue(new PurchaseSubmitCallback(this));
    }

    final void cancelPayment() {
        // Stops the payment poll timer with the same checks as PaymentViewModel.stopPolling;
        // payment must already be set.
        if (payment.pollSubscription != null && !payment.pollSubscription.isUnsubscribed()) {
            payment.pollSubscription.unsubscribe();
        }
    }

    /**
     * Stops the recharge poll timer if it is running.
     */
    final void cancelRecharge() {
        // stop wallet recharge polling
        if (recharge.pollSubscription != null && !recharge.pollSubscription.isUnsubscribed()) {
            recharge.pollSubscription.unsubscribe();
        }
    }

    /**
     * Unsubscribe events and clear the shared instance
     */
    final void release() {
        // After release, getInstance builds a fresh view model with new subscriptions instead of
        // returning this one.
        if (subscriptions != null && !subscriptions.isUnsubscribed()) {
            subscriptions.unsubscribe();
        }
        // reset current instance for new usage
        instance = null;
    }
}
