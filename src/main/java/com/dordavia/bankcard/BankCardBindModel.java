/*
 * Backs the bank-card binding form by holding the entered card number, bank, mobile and
 * verification code, validating them, and sending one of four bind requests. Three setter actions
 * fill the fields as the user types. submitAction runs BindSubmitAction, which validates and then
 * picks a request by bindType and the face flag. Each request shows loading, and its callback
 * posts a BindResultEvent carrying error_no; loadBankList fills banks and posts
 * BankListLoadedEvent.
 */
package com.dordavia.bankcard;

import com.dordavia.base.EventPoster;
import com.dordavia.binding.ObservableValue;
import com.dordavia.entity.Bank;
import com.dordavia.net.ApiClient;
import com.dordavia.net.FinanceApi;
import com.dordavia.prefs.AppPreferences;
import com.dordavia.prefs.StringUtils;
import com.dordavia.rx.ResultEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

public class BankCardBindModel extends EventPoster {

    public class BankCardChangedEvent {

    }

    public class BankListLoadedEvent {

    }

    /**
     * Carries the server's error_no so a subscriber can tell success (0) from failure; the
     * callback leaves the message itself in text.
     */
    public class BindResultEvent extends ResultEvent {

        BindResultEvent(int errCode) {
            errNo = errCode;
        }
    }

    public String bankcardNumber = "";

    public String bankName = "";

    public String bankType = "";

    public String mobile;

    public String qcode;

    /**
     * Chooses the request family in BindSubmitAction: 10001 routes to the mobile-only requests and
     * 10003 to the card requests. For 10001, validateInput also skips the card-number format
     * check.
     */
    int bindType;

    /**
     * Sent only by bindWithBankType and bindWithFace, and nothing in this class assigns it, so it
     * has to be set from outside before submitting.
     */
    public String faceVerifyToken;

    private boolean faceVerify;

    public List<Bank> banks = new ArrayList<>();

    public ObservableValue<String> bankNumberAction;
    public ObservableValue<String> mobileAction;
    public ObservableValue<String> qcodeAction;
    public ObservableValue submitAction;

    public BankCardBindModel(int type, boolean face){
        bindType = type;
        faceVerify = face;

        // Each ObservableValue wraps an action object that holds a back-reference to this model
        // and writes the model's fields directly.
        bankNumberAction = new ObservableValue<>(new BankNumberSetter(this));
        mobileAction = new ObservableValue<>(new MobileSetter(this));
        qcodeAction = new ObservableValue<>(new QcodeSetter(this));
        submitAction = new ObservableValue<>(new BindSubmitAction(this, face));
    }

    /**
     * Checks the fields in a fixed order, posting a toast for the first failure and returning
     * false. The card number must be 15 to 30 digits unless bindType is 10001, the mobile must be
     * 1 followed by ten digits, and the code must be exactly six digits. For example, "6222 0200"
     * reaches here as "62220200" and fails with only 8 digits.
     */
    final boolean validateInput() {
        if (StringUtils.isEmpty(bankName)) {
            postToast("请先选择银行类型");
        } else if (StringUtils.isEmpty(bankcardNumber)) {
            postToast("请输入银行卡号");
        } else if (!(Pattern.matches("^\\d{15,30}$",bankcardNumber)) && bindType!=10001){
            postToast("银行卡号输入错误");
        } else if (StringUtils.isEmpty(mobile) || !(Pattern.matches("1[0-9]{10}",mobile))) {
            postToast("手机号码输入错误");
        } else if (StringUtils.isEmpty(qcode) || !(Pattern.matches("[0-9]{6}", qcode))) {
            postToast("验证码填写不正确");
        } else {
            return true;
        }

        return false;
    }

    public void loadBankList() {
        postShowLoading();
        ApiClient.getInstance().createService(FinanceApi.class).verifyBankList(AppPreferences
                .getInstance().getUToken(), "get_list").enqueue(new BankListCallback(this));
    }

    final void bindNewCard()
    {
        Map<String,String> params =new HashMap<>();
        params.put("bank_name", bankName);
        params.put("bankcard_number", bankcardNumber);
        params.put("mobile",mobile);
        params.put("qcode", qcode);

        postShowLoading();
        ApiClient.getInstance().createService(FinanceApi.class).changeBankCard(params).enqueue(new BindNewCardCallback(this));
    }

    final void bindWithBankType() {
        Map<String,String> params =new HashMap<>();
        params.put("face_verify_token", faceVerifyToken);
        params.put("bank_type", bankType);
        params.put("bankcard_number", bankcardNumber);
        params.put("bind_mobile",mobile);
        params.put("qcode",qcode);

        postShowLoading();
        ApiClient.getInstance().createService(FinanceApi.class).rebindBankCard(params)
                .enqueue(new BindWithBankTypeCallback(this));
    }

    final void bindWithFace() {
        Map<String,String> params =new HashMap<>();
        params.put("face_verify_token", faceVerifyToken);
        params.put("bind_mobile",mobile);
        params.put("qcode",qcode);
        params.put("operate",String.valueOf(11));

        postShowLoading();
        ApiClient.getInstance().createService(FinanceApi.class).modifyBankCardBindMobile(params).enqueue(new BindWithFaceCallback(this));
    }

    final void bindMobile()
    {
        Map<String,String> params =new HashMap<>();
        params.put("bind_mobile",mobile);
        params.put("qcode",qcode);
        params.put("operate",String.valueOf(11));

        postShowLoading();
        ApiClient.getInstance().createService(FinanceApi.class).changeBankCardBindMobile
                (params).enqueue(new BindMobileCallback(this));
    }
}
