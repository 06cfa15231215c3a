/*
 * Collects a trade password from the bound fields and checks it locally, then with the account
 * service. The two field listeners write password; the submit and confirm listeners call
 * verifyPassword. VerifyPasswordCallback stores the returned verify token and posts
 * PasswordResultEvent.
 */
package com.dordavia.appoint;

import android.databinding.ObservableDouble;
import android.databinding.ObservableInt;

import com.dordavia.ZRBV5App;
import com.dordavia.base.EventPoster;
import com.dordavia.binding.ObservableValue;
import com.dordavia.rx.ResultEvent;
import com.dordavia.net.AccountApi;
import com.dordavia.net.ApiClient;
import com.dordavia.prefs.StringUtils;

import java.util.regex.Pattern;

public class TradePasswordViewModel extends EventPoster {
    public ObservableInt tradePwdType = new ObservableInt();
    public ObservableDouble balance = new ObservableDouble();
    public String password;

    public String verifyToken;

    public ObservableValue<String> passwordField;
    public ObservableValue<String> confirmPasswordField;
    public ObservableValue submitCommand;

    public TradePasswordViewModel() {
        // The password type is read from the stored user once, at construction.
        tradePwdType.set(ZRBV5App.getInstance().readUser().getTrade_passwd_type());
        passwordField = new ObservableValue<>(new PasswordSubmitListener(this));
        confirmPasswordField = new ObservableValue<>(new PasswordTextListener(this));
        submitCommand = new ObservableValue<>(new ConfirmClickListener(this));

    }

    final void verifyPassword() {
        // The whole password must be 6 to 16 non-whitespace characters: "12345" and "abc 1234"
        // fail, "abc12345" passes. On failure only a toast is posted and no request is sent.
        if (StringUtils.isEmpty(password) || !Pattern.matches("\\S{6,16}", password)) {
            postToast("交易密码格式输入错误");
            return;
        }
        postShowLoading();
        ApiClient.getInstance().createAccountService(AccountApi.class).verifyTradePassword(password).enqueue(new VerifyPasswordCallback(this));

    }

    /**
     * errNo is 0 on success, when verifyToken may hold the new token; on failure the message is in
     * text.
     */
    public class PasswordResultEvent extends ResultEvent {
        PasswordResultEvent(int errNo) {
            this.errNo = errNo;
        }
    }

}
