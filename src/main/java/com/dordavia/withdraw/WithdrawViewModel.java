/*
 * Holds the withdraw screen state. loadBankInfo fills the card, balance and limit fields through
 * BankInfoResponse; the bound commands store amount and remark and trigger
 * WithdrawCommandCallback, which sends the request only when validateInput passes. Results come
 * back as the inner event classes posted on RxBus.
 */
package com.dordavia.withdraw;

import android.app.Activity;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;

import cn.fraudmetrix.android.FMAgent;

import com.dordavia.R;
import com.dordavia.base.EventPoster;
import com.dordavia.binding.ObservableValue;
import com.dordavia.custom.DialogUtils;
import com.dordavia.net.ApiClient;
import com.dordavia.net.FinanceApi;
import com.dordavia.prefs.AmountCalculator;
import com.dordavia.prefs.StringUtils;
import com.dordavia.prefs.TextFormatter;

import java.util.regex.Pattern;

public class WithdrawViewModel extends EventPoster {


    Activity activity;

    public ObservableValue<String> amountCommand;
    public ObservableValue confirmCommand;
    public ObservableValue<String> remarkCommand;

    public ObservableField<String> bankCardText = new ObservableField<>();
    public ObservableBoolean bankStatusVisible = new ObservableBoolean();

    public ObservableBoolean bankVerified = new ObservableBoolean();
    public ObservableField<String> bankCardName = new ObservableField<>();
    public ObservableField<String> canWithdrawText = new ObservableField<>();
    public ObservableField<String> feeText = new ObservableField<>();
    public ObservableField<String> noticeText = new ObservableField<>();
    public ObservableField<Integer> bankCardId = new ObservableField<>();
    public ObservableBoolean creditCardRepayment = new ObservableBoolean();
    public double canWithdraw;
    public double fee;
    double demandAmount;
    /**
     * 0 means no cap; validateInput checks the cap only when it is above 0.
     */
    double maxWithdrawAmount = 0;
    public String amountInput;
    public String remark = "";


    /**
     * These empty inner classes are marker events for RxBus; being inner, each is created as
     * viewModel.new X().
     */
    public class WithdrawSuccessEvent {
    }

    public class RiskRejectEvent {
    }

    public class RedeemEvent {
    }

    public WithdrawViewModel(Activity activity) {
        this.activity = activity;
        bankStatusVisible.set(false);
        // Starts true so the screen treats the card as verified until BankInfoResponse sets it
        // false.
        bankVerified.set(true);
        bankCardName.set("");
        canWithdrawText.set("");
        feeText.set("");
        noticeText.set("");
        creditCardRepayment.set(false);

        amountCommand = new ObservableValue<>(new AmountCallback(this));
        confirmCommand = new ObservableValue<>(new WithdrawCommandCallback(this));
        remarkCommand = new ObservableValue<>(new RemarkCallback(this));
    }

    /**
     * Checks run in a fixed order and the first failure returns false: empty or malformed text,
     * amount not above 0, amount not above fee, over the cap, over canWithdraw, then remark
     * length. With canWithdraw 100, demandAmount 50, fee 2 and no cap, "1.5" fails the fee check,
     * "120" offers the redeem dialog since 100 + 50 > 120, and "200" gets the over-limit alert.
     */
    public boolean validateInput() {
        // The analytics event is logged on every call, valid input or not.
        com.umeng.analytics.MobclickAgent.onEvent(activity,"Recover_Recover");//友盟统计按钮点击次数
        //校验输入金额
        if (StringUtils.isEmpty(this.amountInput)) {
            postToast(text = "");
            return false;
        }

        double amount = 0.00;
        try {
            // Allowed forms are digits, or digits, one dot, digits: "12" and "12.5" pass, "12.",
            // ".5" and "1e3" do not.
            if (!Pattern.matches("^[0-9]+$", this.amountInput) && !Pattern.matches("^[0-9]+\\.{1}[0-9]+$",
                    this.amountInput)) {
                postToast(text = "");
                return false;
            }
            amount = Double.parseDouble(this.amountInput);
        } catch (Exception e) {

        }

        // If parsing threw, amount is still 0 and lands here.
        if (amount <= 0) {
            postToast(text = "提现金额必须大于0");
            return false;
        } else if (amount <= fee) {
            postToast("提现金额必须大于手续费");
            postToast(text);
            return false;
        } else if (maxWithdrawAmount > 0 && amount > maxWithdrawAmount) {
            DialogUtils.showAlert(activity, String.format(activity.getResources().getString(R.string.cash_withdraw_amount), TextFormatter.formatFloorAlt2(maxWithdrawAmount), TextFormatter.formatFloorAlt2(maxWithdrawAmount)));
            return false;
        } else if (amount > canWithdraw) {
            // The dialog offers the figure from AmountCalculator.calculateAmount(amount,
            // canWithdraw), rounded by formatCeil2, and passes it to RedeemClickListener.
            if (canWithdraw + this.demandAmount > amount) {
                String redeem = TextFormatter
                        .formatCeil2(AmountCalculator.calculateAmount(amount, this.canWithdraw));
                String message = String.format(activity.getResources()
                        .getString(R.string.tv_withdraw_tip), TextFormatter.formatGroupedDecimal(this.canWithdraw));
                DialogUtils.showTwoButtonDialog(activity, message, "" + redeem + "", new RedeemClickListener(this, redeem), "", new ConfirmClickListener(this));
            } else {
                DialogUtils.showAlert(activity, "提现金额不能大于可提现金额");
            }
            return false;
        } else if (!StringUtils.isEmpty(this.remark) && this.remark.trim().length() > 20) {
            // Remark length is checked only once the amount passes, and on the trimmed text, so
            // leading or trailing spaces do not count.
            DialogUtils.showAlert(activity, "备注超出字数限制，请输入20字以内");
            return false;
        }
        return true;
    }

    /**
     * Shows loading and requests bank and wallet data; BankInfoResponse writes the results into
     * this model's fields.
     */
    public void loadBankInfo() {
        postShowLoading();
        ApiClient.getInstance().createService(FinanceApi.class)
                .withdraw(FMAgent.a())
                .enqueue(new BankInfoResponse(this));
    }


}
