/*
 * Holds the state of the bank-card recharge screen and drives it in two network steps.
 * fetchBankInfo requests the card and its limits, and the reply fills bankInfo and the bound
 * labels. validateAmount then checks the typed amount against those limits, and submitRecharge
 * requests recharge details for it. Messages for the screen are left in the inherited text field
 * rather than returned.
 */
package com.dordavia.purchase;

import android.content.Context;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;

import com.dordavia.base.EventPoster;
import com.dordavia.entity.PurchaseInfo;
import com.dordavia.model.Platform;
import com.dordavia.binding.ObservableValue;
import com.dordavia.net.ApiClient;
import com.dordavia.net.FinanceApi;
import com.dordavia.prefs.AppPreferences;
import com.dordavia.prefs.StringUtils;
import com.dordavia.prefs.TextFormatter;
import com.dordavia.rx.ResultEvent;

import java.util.regex.Pattern;

public class RechargeViewModel extends EventPoster {

    public class RechargeError extends ResultEvent {
        RechargeError(int code) {
            errNo = code;
        }
    }

    public ObservableBoolean idle;
    public ObservableBoolean hasBankStatus;
    public ObservableBoolean rechargeVisible;
    public ObservableValue<String> amountInput;
    public ObservableValue submitCommand;

    public ObservableField<String> bankLabel = new ObservableField<>();
    public ObservableField<String> limitText = new ObservableField<>();
    public ObservableField<String> statusText = new ObservableField<>();

    /**
     * Non-null from the start, so validateAmount can call its getters before any fetch replaces
     * it.
     */
    public PurchaseInfo bankInfo = new PurchaseInfo();
    public String amount;

    private Context context;

    public RechargeViewModel(Context context) {
        this.context = context;
        idle = new ObservableBoolean();
        // idle starts true, and a valid submit clears it.
        idle.set(true);
        hasBankStatus = new ObservableBoolean();
        hasBankStatus.set(false);

        Platform platform = AppPreferences.getInstance().loadPlatform();
        rechargeVisible = new ObservableBoolean();
        rechargeVisible.set(platform.isRecharge_show());

        // Typed input reaches amount through AmountInputListener; the submit command runs
        // SubmitClickListener, which validates before submitting.
        amountInput = new ObservableValue<>(new AmountInputListener(this));
        submitCommand = new ObservableValue(new SubmitClickListener(this));
    }

    public boolean validateAmount() {
        // The analytics event fires on every call, including the auto-submit path.
        com.umeng.analytics.MobclickAgent.onEvent(context, "Pay_Pay");
        if (StringUtils.isEmpty((CharSequence) amount)) {
            text = "请输入充值金额";
        } else {
            double value = 0;
            try {
                // Accepts digits with an optional single fractional part: 12 and 12.50 pass, while
                // .5, 12. and -3 get the invalid-amount message.
                if (Pattern.matches("^[0-9]+$", amount) || Pattern.matches("^[0-9]+\\.{1}[0-9]+$", amount)) {
                    value = Double.parseDouble(amount);
                } else {
                    text = "请输入合法的充值金额";
                    return false;
                }
            } catch (Exception e) {
                // do nothing
            }
            // Checks run in order: positive value, then the single maximum, then the single
            // minimum. For example, 0.00 fails the first test, and with a minimum of 100 and a
            // higher maximum, 50.5 gets the minimum message.
            if (value <= 0) {
                text = "充值金额必须大于0";
            } else if (value > bankInfo.getSingle_max_buy()) {
                text = "充值金额不能大于银行充值限额";
            } else if (value < bankInfo.getSingle_min_buy()) {
                text = bankInfo.getBank_name() + "充值的最低限额为" + TextFormatter.formatFloorAlt2(bankInfo.getSingle_min_buy()) + "元";
            } else {
                return true;
            }
        }
        return false;
    }

    public void fetchBankInfo(boolean autoSubmit) {
        postShowLoading();
        FinanceApi financeApi = ApiClient.getInstance().createService(FinanceApi.class);
        financeApi.getRechargeInfo("4.0.0").enqueue(new BankInfoResponseCallback(this, autoSubmit));
    }

    final void submitRecharge() {
        postShowLoading();
        FinanceApi financeApi = ApiClient.getInstance().createService(FinanceApi.class);
        // amount must already have passed validateAmount, or Double.valueOf throws on it.
        financeApi.getRechargeDetail(Double.valueOf(amount)).enqueue(new SmsVerifyCallback(this));
    }
}
