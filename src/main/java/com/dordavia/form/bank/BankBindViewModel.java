/*
 * Backs the second bank-card binding form. Actions store the holder name, ID number, mobile and
 * SMS code as they are typed; BindAction validates them with isValid and then calls bind to send
 * them. BindCallback records serialId, status and retryCountdown, and when status is 0 it calls
 * startPolling. Each tick calls queryStatus, and PollStatusCallback ends the cycle with
 * stopPolling. Results go out as BindErrorEvent on RxBus, and any failure message is left in the
 * inherited text field for the view to show.
 */
package com.dordavia.form.bank;

import android.content.Context;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;

import com.dordavia.base.EventPoster;
import com.dordavia.binding.ObservableValue;
import com.dordavia.entity.Bank;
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

public class BankBindViewModel extends EventPoster {
    public String idCardNumber;
    public String bankCode;
    public String mobile;
    public String bankCardNo;
    public String holderName;

    public ObservableField<String> bankName = new ObservableField<>();
    public ObservableField<String> cardNumber = new ObservableField<>();

    public String smsCode;
    public Bank selectedBank;
    /**
     * When true, isValid skips the name and ID checks and bind leaves id_card_name and id_card out
     * of the request.
     */
    public boolean idCardSkipped;

    public String bankBranch;

    public class BindErrorEvent extends ResultEvent {
        BindErrorEvent(int errNo) {
            this.errNo = errNo;
        }
    }

    public class RefreshEvent {

    }

    private Context context;

    public ObservableBoolean loading = new ObservableBoolean();


    public ObservableValue<String> nameCommand;

    public ObservableValue<String> idCardCommand;

    public ObservableValue<String> mobileCommand;

    public ObservableValue<String> smsCommand;

    public ObservableValue bindCommand;

    public BankBindViewModel(Context context) {
        this.context = context;
        loading.set(false);
        // Each command wraps an action that holds this view model; the name, ID and mobile actions
        // also post RefreshEvent after storing.
        nameCommand = new ObservableValue<>(new NameAction(this));
        idCardCommand = new ObservableValue<>(new IdCardAction(this));
        mobileCommand = new ObservableValue<>(new MobileAction(this));
        smsCommand = new ObservableValue<>(new SmsCodeAction(this));
        bindCommand = new ObservableValue<>(new BindAction(this, context));
    }

    public boolean isValid() {
        // Checks run in a fixed order and stop at the first failure, whose message is stored in
        // text; the method returns true only when every check passes.
        if (!idCardSkipped && StringUtils.isEmpty(holderName)) {
            text = "姓名输入有误";
        } else if (!idCardSkipped && (StringUtils.isEmpty(idCardNumber)
                || !Pattern.matches("^([\\d]{17}[xX\\d]|[\\d]{15})$", idCardNumber))) {
            // Reached when the ID is empty or is neither 17 digits plus a final digit or x/X nor
            // 15 digits; e.g. 12345678901234567X passes, while 16 digits fail.
            text = "身份证号码输入有误";
        } else if (StringUtils.isEmpty(mobile) || !Pattern.matches("1[0-9]{10}", mobile)) {
            // Pattern.matches must match the whole string, so the mobile must be 1 plus exactly
            // ten digits, 11 in all.
            text = "银行预留手机号输入有误";
        } else if (StringUtils.isEmpty(smsCode) || !Pattern.matches("[0-9]{6}", smsCode)) {
            // The SMS code must be exactly six digits, with nothing else around them.
            text = "短信验证码输入有误";
        } else {
            return true;
        }
        return false;
    }

    /**
     * Needs selectedBank and cardNumber set, or the first lines throw NullPointerException. Spaces
     * are stripped from the card, so "1234 5678" is sent as "12345678".
     */
    public void bind() {

        postShowLoading();
        Map<String, String> parameters = new HashMap<>();
        parameters.put("bank_type", selectedBank.getBankType());
        parameters.put("bankcard_number", this.cardNumber.get().replaceAll(" ", ""));

        if (!idCardSkipped) {
            parameters.put("id_card_name", holderName);
            parameters.put("id_card", idCardNumber);
        }

        parameters.put("bind_mobile", mobile);
        parameters.put("qcode", smsCode);
        postShowLoading();
        // The reply goes to BindCallback, which either starts polling or posts the result.
        ApiClient.getInstance().createService(FinanceApi.class)
                .addBankCard(parameters)
                .enqueue(new BindCallback(this));
    }

    public Subscription pollSubscription;

    /**
     * Last status read by PollStatusCallback; a value of 1 ends polling.
     */
    public int pollStatus;

    // Queries the bind status every 3 seconds on the main thread.
    public void startPolling() {
        // The first tick comes 3 seconds after subscribing. The subscription is kept so
        // stopPolling can cancel it.
        pollSubscription = Observable.interval(3L, 3L, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .subscribe(new PollTickAction(this), new PollErrorAction(this));
    }

    /**
     * status, serialId and retryCountdown come from the bind reply. serialId picks the record
     * queryStatus checks, and retryCountdown counts the unfinished poll replies allowed before
     * giving up.
     */
    public int status;
    public int serialId;
    int retryCountdown;

    /**
     * Called on each poll tick; every reply goes to PollStatusCallback.
     */
    public void queryStatus() {
        ApiClient.getInstance().createService(FinanceApi.class)
                .checkBankCard(serialId)
                .enqueue(new PollStatusCallback(this));
    }

    /**
     * Does nothing if polling never started or has already stopped, so each callback path can call
     * it without checking first.
     */
    public void stopPolling() {
        if (pollSubscription != null && !pollSubscription.isUnsubscribed()) {
            pollSubscription.unsubscribe();
        }
    }
}
