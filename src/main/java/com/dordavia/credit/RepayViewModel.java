/*
 * Backs the repayment screen: bound input writes amount through AmountSetterAction, the pay
 * command runs PayClickAction, and requestRepayInfo loads card details and limits into the
 * observable fields via RepayInfoCallback. validateAmount is the shared check that both the pay
 * action and the info callback call, leaving its reason in errorMessage for them to toast. Results
 * reach the view as RepayErrorEvent and AddCardEvent on the RxBus.
 */
package com.dordavia.credit;

import android.databinding.ObservableInt;

import cn.fraudmetrix.android.FMAgent;

import com.dordavia.base.EventPoster;
import com.dordavia.binding.ObservableValue;
import com.dordavia.entity.RepayBeforeModel;
import com.dordavia.net.ApiClient;
import com.dordavia.net.FinanceApi;
import com.dordavia.prefs.StringUtils;
import com.dordavia.prefs.TextFormatter;
import com.dordavia.rx.RxBus;

import java.util.regex.Pattern;

public class RepayViewModel extends EventPoster {

    public class RepayErrorEvent {

    }

    public class AddCardEvent {
    }

    /**
     * Field initializers run before this body, so lauText and lasText already exist here; "--" is
     * shown until a repay info reply replaces it.
     */
    public RepayViewModel() {
        lauText.set("--");
        lasText.set("--");

        amountInput = new ObservableValue<>(new AmountSetterAction(this));
        payCommand = new ObservableValue<>(new PayClickAction(this));
    }
    public String amount;
    public String errorMessage;
    public ObservableInt payType = new ObservableInt();
    public ObservableValue<String> amountInput;
    public ObservableValue payCommand;
    public android.databinding.ObservableField<String> lastFourDigits = new android.databinding.ObservableField();
    public android.databinding.ObservableField<String> bankName = new android.databinding.ObservableField();
    public android.databinding.ObservableField<String> bankIcon = new android.databinding.ObservableField();
    public android.databinding.ObservableField<String> lauText = new android.databinding.ObservableField();
    public android.databinding.ObservableField<String> lasText = new android.databinding.ObservableField();
    public android.databinding.ObservableField<RepayBeforeModel> repayInfo = new android.databinding.ObservableField();
    /**
     * Rejects, in this order: empty input, text that is not plain digits with an optional dot
     * followed by digits, a value not above zero, a value above getLap(), and a value above the
     * smaller of getLaur() and getLasr(); while repayInfo is null only the first three checks
     * apply.
     */
    public boolean validateAmount() {
        if(StringUtils.isEmpty(amount)) {
            errorMessage = "请输入还款金额";
            return false;
        } else {
            double value = 0;
            try {
                // "120" and "120.50" pass; ".5", "12." and "-3" fail.
                if (!Pattern.matches("^[0-9]+$", amount) && !Pattern.matches("^[0-9]+\\.{1}[0-9]+$", amount)) {
                    errorMessage = "请输入合法的还款金额";
                    return false;
                }
                value = Double.parseDouble(amount);
            } catch (Exception ignored) {
            }
            if(value <= 0) {
                errorMessage = "还款金额必须大于0";
                return false;
            }
            if(repayInfo.get() == null) {
                return true;
            }
            if(value > repayInfo.get().getLap()) {
                errorMessage = "该卡单笔还款限额"
                        + TextFormatter.formatFloorAlt2(repayInfo.get().getLap()) + "元, 请调整您输入的金额";
                return false;
            }
            double monthLimit;
            // Example: with getLaur() at 5000 and getLasr() at 3000 the month limit is 3000, so
            // "3500" fails with the remaining-quota message.
            if(repayInfo.get().getLaur() <= repayInfo.get().getLasr()) {
                monthLimit = repayInfo.get().getLaur();
            } else {
                monthLimit = repayInfo.get().getLasr();
            }
            if(value > monthLimit) {
                errorMessage = "该卡本月剩余还款额度为" + TextFormatter.formatFloorAlt2(monthLimit)
                        + "元, 请调整您输入的金额";
                return false;
            }
            return true;
        }
    }
    public void requestRepayInfo(boolean validateAfter) {
        ApiClient.getInstance().createService(FinanceApi.class)
                .getBeforeRepayment(payType.get(), FMAgent.a())
                .enqueue(new RepayInfoCallback(this, validateAfter));
    }
    public void openAddCard() {
        RxBus.getInstance().post(new AddCardEvent());
    }
}
