/*
 * Holds the bank-card binding form and drives its three server calls. loadCreditBefore fetches
 * CreditBeforeInfo, which validateInput requires before anything can be sent. Each card-number
 * edit triggers loadBankInfo, whose callback fills creditBank, bankIcon and bankName. The submit
 * command runs validateInput and then submitBind. Form fields are written by the ObservableValue
 * commands built in the constructor, and results return as RxBus events created as inner classes
 * of this instance.
 */
package com.dordavia.credit;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.text.TextUtils;

import cn.fraudmetrix.android.FMAgent;

import com.dordavia.base.EventPoster;
import com.dordavia.binding.ObservableValue;
import com.dordavia.entity.CreditBank;
import com.dordavia.entity.CreditBeforeInfo;
import com.dordavia.net.ApiClient;
import com.dordavia.net.FinanceApi;
import com.dordavia.prefs.DeviceInfo;
import com.dordavia.prefs.StringUtils;
import com.dordavia.rx.ResultEvent;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

public class BankCardBindViewModel extends EventPoster {
    public CreditBeforeInfo creditBeforeInfo;
    public CreditBank creditBank;
    public ObservableField<String> bankIcon = new ObservableField<>();
    public ObservableField<String> bankName = new ObservableField<>();

    public ObservableBoolean loading = new ObservableBoolean();
    public String bankCardNumber = "";
    public String bindMobile = "";
    public String qCode = "";
    /**
     * Each command wraps an action that copies the entered value into the matching field above;
     * the card-number action also strips spaces and starts a bank lookup.
     */
    public ObservableValue<String> bankCardNumberCommand;
    public ObservableValue<String> bindMobileCommand;
    public ObservableValue<String> qCodeCommand;
    public ObservableValue submitCommand;

    /**
     * Stays -1 until a successful bind reply copies bankcard_id into it.
     */
    public int bankcardId = -1;

    public int bindStatus;
    public String faceVerifyToken;

    public class BindMobileUpdatedEvent {
    }

    public BankCardBindViewModel() {
        loading.set(false);
        bankCardNumberCommand = new ObservableValue<String>(new BankCardNumberAction(this));
        bindMobileCommand = new ObservableValue<String>(new BindMobileAction(this));
        qCodeCommand = new ObservableValue<String>(new QCodeAction(this));
        submitCommand = new ObservableValue(new SubmitAction(this));
    }

    public class CreditBeforeLoadedEvent {
    }

    public void loadCreditBefore() {
        postShowLoading();
        ApiClient.getInstance().createService(FinanceApi.class)
            .getBeforeAddCreditCard("4.0.0")
            .enqueue(new CreditBeforeCallback(this));
    }

    /**
     * Checks run in this order and stop at the first failure, leaving its message in text for
     * SubmitAction to toast. Example: a card number with 8 digits fails the 15 to 30 digit rule
     * before the bank name is looked at. The mobile number must be 1 followed by ten digits, and
     * the code must be exactly six digits.
     */
    final boolean validateInput() {
        if ((creditBeforeInfo == null) || TextUtils.isEmpty(creditBeforeInfo.getIdCardName())) {
            text = "请先绑定银行卡";
            return false;
        }

        if (StringUtils.isEmpty(bankCardNumber)) {
            text = "请输入银行卡号";
            return false;
        }

        if (!Pattern.matches("^\\d{15,30}$", bankCardNumber)) {
            text = "银行卡号输入错误";
            return false;
        }

        if (StringUtils.isEmpty(bankName.get())) {
            text = "请选择银行类型";
            return false;
        }

        if (StringUtils.isEmpty(bindMobile) || !Pattern.matches("1[0-9]{10}", bindMobile)) {
            text = "银行预留手机号输入有误";
            return false;
        }

        if (StringUtils.isEmpty(qCode) || !Pattern.matches("[0-9]{6}", qCode)) {
            text = "短信验证码输入有误";
            return false;
        }

        return true;
    }

    final void submitBind() {
        postShowLoading();
        Map<String, String> params = new HashMap<>();
        params.put("bankcard_number", bankCardNumber);
        // Calls getBankType directly, so creditBank must already be set, either by a bank lookup
        // or by clearing the card number.
        params.put("bank_type", creditBank.getBankType());
        params.put("bind_mobile", bindMobile);
        params.put("qcode", qCode);
        params.put("token_id", FMAgent.a());
        params.put("face_verify_token", faceVerifyToken);
        params.put("d_id", DeviceInfo.getDeviceId());
        ApiClient.getInstance().createService(FinanceApi.class)
            .addCreditCard(params)
            .enqueue(new SubmitBindCallback(this));
    }

    public class BankCardErrorEvent extends ResultEvent {
        BankCardErrorEvent(int errNo) {
            this.errNo = errNo;
        }
    }

    final void loadBankInfo(String bankCardNumber) {
        ApiClient.getInstance().createService(FinanceApi.class)
            .getBankCardInfo(bankCardNumber)
            .enqueue(new BankInfoCallback(this));
    }
}
