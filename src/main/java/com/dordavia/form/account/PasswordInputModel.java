/*
 * Holds a single password entry and verifies it against the server. The bound password command
 * fills password, the submit action calls validate and then login, and login sends the password
 * through the account API, with PasswordCallback posting the PasswordResult.
 */
package com.dordavia.form.account;

import com.dordavia.base.EventPoster;
import com.dordavia.binding.ObservableValue;
import com.dordavia.rx.ResultEvent;
import com.dordavia.net.AccountApi;
import com.dordavia.net.ApiClient;
import com.dordavia.prefs.StringUtils;

public class PasswordInputModel extends EventPoster {


    public String password = "";

    public ObservableValue<String> passwordCommand;

    public ObservableValue submitCommand;

    public PasswordInputModel() {
        passwordCommand = new ObservableValue<>(new PasswordSetter(this));

        submitCommand = new ObservableValue<>(new PasswordSubmitAction(this));
    }

    /**
     * Fails with a message in text when the password is empty or its length is outside 6 to 16; a
     * 20-character password, for example, fails the second check. There is no confirmation field
     * to compare against.
     */
    public boolean validate() {
        if (StringUtils.isEmpty(password)) {
            text = "登录密码不能为空";
        } else if (password.length() < 6 || password.length() > 16) {
            text = "登录密码长度不合法";
        }  else
            return true;

        return false;
    }

    public void login() {
        postShowLoading();
        ApiClient.getInstance().createAccountService(AccountApi.class).verifyLoginPassword(password).enqueue(new PasswordCallback(this));
    }

    public class PasswordResult extends ResultEvent {
        PasswordResult(int errNo) {
            this.errNo = errNo;
        }
    }
}
