/*
 * Verifies the user's trade password. The rule depends on passwordType, read from the stored user
 * at construction: type 0 allows any 6 to 16 characters, and any other type needs exactly six
 * digits. Input arrives through an action that only stores and one that stores and submits, plus a
 * plain submit command. submit toasts text or sends the request, and the result returns as a
 * TradePasswordResultEvent.
 */
package com.dordavia.tradeverify;

import android.databinding.ObservableInt;

import com.dordavia.ZRBV5App;
import com.dordavia.base.EventPoster;
import com.dordavia.binding.ObservableValue;
import com.dordavia.net.AccountApi;
import com.dordavia.net.ApiClient;
import com.dordavia.prefs.StringUtils;
import com.dordavia.rx.ResultEvent;

import java.util.regex.Pattern;

public class TradePasswordViewModel extends EventPoster {
    public ObservableInt passwordType = new ObservableInt();
    public ObservableValue<String> passwordCommand;
    public ObservableValue<String> passwordInputCommand;
    public ObservableValue submitCommand;
    public String tradePassword = "";

    public TradePasswordViewModel() {
        // Read once, so later changes to the stored user do not affect this instance.
        passwordType.set(ZRBV5App.getInstance().readUser().getTrade_passwd_type());
        passwordInputCommand = new ObservableValue<>(new SetTradePasswordAction(this));
        passwordCommand = new ObservableValue<>(new ConfirmPasswordAction(this));
        submitCommand = new ObservableValue<>(new TradePasswordSubmitAction(this));
    }

    public void submit() {
        if (!validatePassword()) {
            postToast(text);
        } else {
            requestSetPassword();
        }
    }

    private void requestSetPassword() {
        postShowLoading();
        ApiClient.getInstance().createAccountService(AccountApi.class).verifyTradePassword(
                tradePassword).enqueue(new TradePasswordCallback(this));
    }

    private boolean validatePassword() {
        boolean valid = false;
        if (passwordType.get() == 0) { //长度须大于等于6，小于等于16，密码内容无限制
            if (StringUtils.isEmpty(tradePassword)) {
                text = "交易密码不能为空";
            } else if (tradePassword.length() < 6 || tradePassword.length() > 16) {
                text = "交易密码长度不合法";
            } else {
                valid = true;
            }
        } else { //6位数字密码
            if (StringUtils.isEmpty(tradePassword) || !Pattern.matches("^[0-9]{6}$", tradePassword)) {
                // For example, 12345 or 12a456 fails here, and the failure text is empty.
                text = "";
            } else {
                valid = true;
            }
        }

        return valid;
    }

    /**
     * errNo 0 means the server reported no error for the password.
     */
    public class TradePasswordResultEvent extends ResultEvent {

        TradePasswordResultEvent(int errNo) {
            this.errNo = errNo;
        }
    }
}
