/*
 * Holds the payment form state and runs a two-step submit: requestSmsCode checks the entered value
 * and calls verifyTradePassword, SmsCodeResponse stores the returned verifyToken and calls
 * submitPayment, and PaymentResponse reports the outcome as an ErrorEvent. The three
 * ObservableValue commands feed this chain from bound views.
 */
package com.dordavia.withdraw;

import android.databinding.ObservableDouble;
import android.databinding.ObservableInt;
import android.text.TextUtils;

import cn.fraudmetrix.android.FMAgent;

import com.dordavia.ZRBV5App;
import com.dordavia.base.EventPoster;
import com.dordavia.binding.ObservableValue;
import com.dordavia.net.AccountApi;
import com.dordavia.net.ApiClient;
import com.dordavia.net.FinanceApi;
import com.dordavia.prefs.StringUtils;
import com.dordavia.rx.ResultEvent;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

public class PaymentViewModel extends EventPoster {
    public ObservableInt passwdType = new ObservableInt();
    public ObservableDouble amount = new ObservableDouble();
    public String remark = "";
    public String phoneNumber;
    public String tipMessage;
    public String faceVerifyToken;
    /**
     * Package-private so SmsCodeResponse can set it; submitPayment sends it as verify_token.
     */
    String verifyToken;

    public PaymentViewModel() {
        // readUser must return a user here, since its trade password type is read directly.
        passwdType.set(ZRBV5App.getInstance().readUser().getTrade_passwd_type());
        phoneCommand = new ObservableValue<>(new PhoneCommandCallback(this));
        inputCommand = new ObservableValue<>(new InputCommandCallback(this));
        submitCommand = new ObservableValue<>(new SubmitCommandCallback(this));
    }

    public ObservableValue<String> phoneCommand;
    public ObservableValue<String> inputCommand;
    public ObservableValue submitCommand;

    public void requestSmsCode() {
        // Accepts 6 to 16 non-whitespace characters: "abc123" passes, "abc 12" and "12345" do not.
        if(!StringUtils.isEmpty(phoneNumber)&&Pattern.matches("\\S{6,16}",
                phoneNumber)) {
            postShowLoading();
            ApiClient.getInstance().createAccountService(AccountApi.class)
                    .verifyTradePassword(phoneNumber)
                    .enqueue(new SmsCodeResponse(this));
        }else {
            postToast("");
        }
    }

    final void submitPayment() {
        Map<String, String> params = new HashMap<>();
        // String.valueOf on the double sends "100.0" for 100.
        params.put("amount", String.valueOf(amount.get()));
        params.put("verify_token", verifyToken);
        params.put("token_id", FMAgent.a());
        // Optional fields are added only when non-empty, so otherwise the server gets no remark or
        // face_verify_token key at all.
        if(!StringUtils.isEmpty(remark))
            params.put("remark", remark);
        if (!TextUtils.isEmpty(faceVerifyToken)) {
            params.put("face_verify_token", faceVerifyToken);
        }
        ApiClient.getInstance().createService(FinanceApi.class)
                .createVerifyWithdraw(params)
                .enqueue(new PaymentResponse(this));
    }

    /**
     * Inner class, so it is created as viewModel.new ErrorEvent(...); it carries the server error
     * code in errNo.
     */
    public class ErrorEvent extends ResultEvent {
        ErrorEvent(int error) {
            this.errNo = error;
        }
    }
}
